package com.prisanix.common.login;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.prisanix.common.EmployeeListActivity;
import com.prisanix.common.EmployeeMainActivity;
import com.prisanix.testing.Backend;
import com.prisanix.testing.SignIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sign in from LoginActivity against the replacement server; each role lands on its home. */
@RunWith(RobolectricTestRunner.class)
public class Login_FragmentTest {

  @Rule
  public final Backend backend = new Backend();

  @Test
  public void employeeSignsInToTheEmployeeHome() {
    Intent home = SignIn.as("eli@acme.example", "eli-pass-1");
    assertEquals(EmployeeMainActivity.class.getName(), home.getComponent().getClassName());
    Context context = RuntimeEnvironment.getApplication();
    assertEquals(102, context.getSharedPreferences("prisanix-Pref", Context.MODE_PRIVATE).getInt("EmployeeId", 0));
  }

  @Test
  public void employerSignsInToTheEmployeeList() {
    Intent home = SignIn.as("owner@acme.example", "owner-pass-1");
    assertEquals(EmployeeListActivity.class.getName(), home.getComponent().getClassName());
  }
}
