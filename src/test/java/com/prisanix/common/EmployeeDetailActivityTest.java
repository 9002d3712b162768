package com.prisanix.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.prisanix.testing.Backend;
import com.prisanix.testing.SignIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** One employee, opened from the employer's home list: resend the invite. */
@RunWith(RobolectricTestRunner.class)
public class EmployeeDetailActivityTest {

  @Rule
  public final Backend backend = new Backend();

  @Before
  public void answerOnTheMainThread() {
    EmployeeListActivityTest.retrofitAnswersOnTheMainLooper();
  }

  /** Taps the home list's row and opens the employee screen it starts. */
  static EmployeeDetailActivity openFromHome(int row) {
    EmployeeListActivity home = EmployeeListActivityTest.openHomeAsOwner();
    ListView list = home.findViewById(R.id.employee_listview);
    list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    Intent detail = shadowOf(home).getNextStartedActivity();
    return Robolectric.buildActivity(EmployeeDetailActivity.class, detail).setup().get();
  }

  @Test
  public void inviteIsSentAgain() {
    EmployeeDetailActivity eli = openFromHome(1);
    TextView invited = eli.findViewById(R.id.pInvite);
    assertEquals("Eli Employee has accepted the invite.", invited.getText().toString());

    eli.findViewById(R.id.invite_button).performClick();
    SignIn.waitFor(() -> !backend.server().outbox().isEmpty());
    SignIn.waitFor(() -> invited.getText().toString().startsWith("An invitation"));

    assertEquals("An invitation email to download the app has been sent to Eli Employee", invited.getText().toString());
    assertEquals("eli@acme.example", backend.server().outbox().get(0).to);
  }
}
