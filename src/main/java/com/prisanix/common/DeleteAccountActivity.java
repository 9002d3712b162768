/*
 * Re-checks the signed-in employer before the account is deleted. The email comes from the User
 * singleton, and a tap on verify posts the typed email and password, with the sign-up headers, to
 * the authenticate path for this employer's id. PrisaNixAsyncTask runs the request and hands back
 * the JSON answer. That answer ends the screen with RESULT_OK, or shows one of two messages and
 * keeps the screen open for another try.
 */
package com.prisanix.common;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.prisanix.common.databinding.ActivityDeleteAccountBinding;
import com.prisanix.util.Helper;
import com.prisanix.util.NetworkUtils;
import com.prisanix.util.PrisaNixAsyncTask;
import com.prisanix.util.PrisaNixAsyncTaskListener;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the employer to sign in again before the account is deleted ("isDelete"). The email and
 * password are checked by the server's authenticate call; when they match the screen returns
 * RESULT_OK and EmployerSettingsActivity sends the delete. Cancel returns RESULT_CANCELED.
 */
public class DeleteAccountActivity extends AppCompatActivity {

    private ActivityDeleteAccountBinding binding;
    private PrisaNixAsyncTask mPrisaNixAsyncTask;
    /**
     * Read once, when the activity is built: eMailAddress fills the email field, and
     * employer.getEmployerID() completes the request path.
     */
    private User mUser = User.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeleteAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The title changes only when the "isDelete" extra is true; otherwise the layout's own
        // title stays. The null check covers themes without an action bar.
        if (getSupportActionBar() != null && getIntent().getBooleanExtra("isDelete", false)) {
            getSupportActionBar().setTitle("Delete Account");
        }

        binding.email.setText(mUser.eMailAddress);
        binding.messageResult.setVisibility(View.GONE);
        binding.forgotPasswordLink.setVisibility(View.GONE);
        // The offline banner reflects the connection at start, and verify checks it again on each
        // tap.
        binding.wifiErrorInfo.setVisibility(NetworkUtils.isConnected(this) ? View.GONE : View.VISIBLE);

        binding.textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        binding.textViewVerifyDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verify();
            }
        });
    }

    private void showResult(String message) {
        binding.messageResult.setText(message);
        binding.messageResult.setVisibility(View.VISIBLE);
    }

    /**
     * Disables verify while a request runs, so it cannot be sent twice, and enables it again when
     * the answer arrives.
     */
    private void showProgress(boolean show) {
        binding.loginStatusMessage.setText("Verifying…");
        binding.loginStatus.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.textViewVerifyDelete.setEnabled(!show);
    }

    /**
     * Authenticates the typed credentials against the employer account, as the second sign-in step
     * does.
     */
    private void verify() {
        // The email is trimmed but the password is not, so leading or trailing spaces count as
        // part of the password.
        String email = binding.email.getText().toString().trim();
        String password = binding.password.getText().toString();

        if (email.isEmpty() || password.isEmpty()) {
            showResult("Please enter your email and password.");
            return;
        }
        if (!NetworkUtils.isConnected(this)) {
            binding.wifiErrorInfo.setVisibility(View.VISIBLE);
            return;
        }
        binding.wifiErrorInfo.setVisibility(View.GONE);

        if (mPrisaNixAsyncTask == null) {
            try {
                JSONObject headers = Constance.signUpHeader();
                JSONObject postData = new JSONObject();
                postData.put("userName", email);
                postData.put("password", password);
                postData.put("source", "Android");

                mPrisaNixAsyncTask = new PrisaNixAsyncTask(this);
                mPrisaNixAsyncTask.setOnPrisaNixAsyncTaskListener(new PrisaNixAsyncTaskListener() {
                    @Override
                    public void onPreExecute() {
                        super.onPreExecute();
                        showProgress(true);
                    }

                    @Override
                    public void onPostExecute(String result) throws JSONException {
                        super.onPostExecute(result);
                        showProgress(false);

                        // An empty or unreadable answer counts as a refusal.
                        JSONObject response = (result == null || result.isEmpty()) ? new JSONObject() : new JSONObject(result);
                        // optString returns "" when "message" is absent, so a missing key fails
                        // this check without a null pointer. The match ignores case, so "success"
                        // also passes.
                        if (response.optString("message").equalsIgnoreCase("Success")) {
                            setResult(RESULT_OK);
                            finish();
                        } else if (response.optInt("errorCode") == 401) {
                            showResult("The email or password is incorrect.");
                        } else {
                            // With no "message" key, the text ends right after "Could not verify
                            // your account. ".
                            showResult("Could not verify your account. " + response.optString("message"));
                        }
                    }
                });
                // The employer id is appended to the path, and the headers and the body are passed
                // as JSON strings together with the method "POST".
                mPrisaNixAsyncTask.execute("https://timekeeper.example/api/v1/account/authenticate/employer/" + mUser.employer.getEmployerID(),
                        headers.toString(), "POST", postData.toString());
            } catch (Exception e) {
                e.printStackTrace();
                // The failure is logged with its class, message and full stack trace, then written
                // once more to the info log.
                LogMetricsService.LogException("Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace()));
                Helper.logInfo(">>> " + e.toString());
            } finally {
                mPrisaNixAsyncTask = null;
            }
        }
    }
}
