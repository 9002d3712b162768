package com.prisanix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.prisanix.testing.Backend;
import com.prisanix.testing.SignIn;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A forgotten password, sent the way Login_Fragment.attemptPasswordReset sends it (PrisaNixAsyncTask
 * → JSONWebService, the URL rewritten by prisanix.server): the screen's listener gets "Success"
 * and the server's outbox holds the request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PrisaNixAsyncTaskTest {

  @Rule
  public final Backend backend = new Backend();

  @Test
  public void resetPasswordRequestReachesTheOutbox() throws Exception {
    final String[] answer = new String[1];
    PrisaNixAsyncTask task = new PrisaNixAsyncTask((Context) null);
    task.setOnPrisaNixAsyncTaskListener(new PrisaNixAsyncTaskListener() {
      @Override
      public void onPostExecute(String json) {
        answer[0] = json;
      }
    });
    JSONObject data = new JSONObject().put("emailAddress", "eli@acme.example");
    JSONObject headers = new JSONObject()
        .put("Accept", "application/json;charset=UTF-8")
        .put("Content-Type", "application/json");
    task.execute("https://timekeeper.example/api/v1/account/request/reset/password",
        headers.toString(), "POST", data.toString());

    SignIn.waitFor(() -> answer[0] != null);

    assertNotNull(answer[0]);
    assertEquals("Success", new JSONObject(answer[0]).getString("message"));
    assertEquals(1, backend.server().outbox().size());
    assertEquals("eli@acme.example", backend.server().outbox().get(0).to);
  }
}
