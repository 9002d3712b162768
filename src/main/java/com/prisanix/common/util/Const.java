/*
 * Holds app-wide helpers: input validators for emails and phone numbers, a builder for API request
 * headers, and a subscription check whose results feed the upgrade prompt. checkSubscription saves
 * the caller's context. Once the license response arrives asynchronously, it fills static plan
 * fields, the shared User and SharedPreferences. ShowSubscriptionPromptDlg, and the purchase
 * screen it opens, read those static fields and that context, so they are meaningful only after a
 * successful check has completed.
 */
package com.prisanix.common.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import com.prisanix.common.LogMetricsService;
import com.prisanix.common.PurchaseActivity;
import com.prisanix.common.R;
import com.prisanix.common.User;
import com.prisanix.util.PrisaNixAsyncTask;
import com.prisanix.util.PrisaNixAsyncTaskListener;
import com.prisanix.util.Helper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Const {
    /**
     * Matches a whole string of 3, 3 and 4 digits split by runs of dashes, spaces or dots, e.g.
     * "123-456-7890" or "123 456 7890".
     */
    public static final Pattern PHONE1 = Pattern
            .compile("([0-9]{3}+[\\- \\.]+[0-9]{3}+[\\- \\.]+[0-9]{4})");
    /**
     * Like PHONE1 but with the area code wrapped, e.g. "(123) 456-7890"; the opening and closing
     * groups also accept spaces or dots.
     */
    public static final Pattern PHONE2 = Pattern
            .compile("([\\( \\.]+[0-9]{3}+[\\) \\.]+[0-9]{3}+[\\- \\.]+[0-9]{4})");
    /**
     * Exactly ten digits with no separators, e.g. "1234567890".
     */
    public static final Pattern PHONE3 = Pattern.compile("([0-9]{10})");
    
    /**
     * Set by checkSubscription and reused by the dialogs and the purchase intent below, so it
     * holds whatever context was last passed in.
     */
    private static Context context;
    private static double mAvailableSlots;
    private static double mMaxEmployeesinPlan;
    private static boolean mSubscriptionVerify;
    private static double mMonthlyFee;
    private static double mFreeTrialLeft;
    private static String mPlanDescription;
    private static String mNextBillingDate;
    private static String mPlanName;
    private static String mErrorMessage;
    private static boolean mViewSubscription;
    public static String EmpJobCode;
    /**
     * Starts as an empty list and is replaced by the Gson-decoded plan feature array on each
     * successful check.
     */
    public static List<String> enabledFeatures = new ArrayList<String>();

    
    static{
    	mViewSubscription = false;
    	mErrorMessage="";
    }
    
    public static void checkSubscription(Context mContext) {
    	Const.context = mContext;
    	mViewSubscription = true;
        try {
        	final User mUser = User.getInstance();          
            JSONObject headers = new JSONObject();
            
            // The token and employer ID come from the User singleton, so the user must be signed
            // in with an employer before this is called.
            headers.put("x-prisanix-authtoken", mUser.AuthToken);
            headers.put("x-prisanix-employerid", String.valueOf(mUser.employer.getEmployerID()));
            headers.put("accept", "application/json");
              
            String mUrl = "https://timekeeper.example/api/v1/licenses";
        	
            // The request runs asynchronously, with the URL, the headers as a JSON string and the
            // HTTP method. This method returns before any field below is updated.
            PrisaNixAsyncTask asyncTask = new PrisaNixAsyncTask(context);
            asyncTask.setOnPrisaNixAsyncTaskListener(new PrisaNixAsyncTaskListener() {

                @Override
                public void onPostExecute(String response) throws JSONException {
                    super.onPostExecute(response);
                    JSONObject jsonObj = new JSONObject(response);
                    try {
                        // Only a "Success" message (in any case) updates the plan fields; any
                        // other message just marks the check unverified and leaves earlier values
                        // in place.
                        if (jsonObj.getString("message").equalsIgnoreCase("Success")) {
                            mSubscriptionVerify = true;
                            mAvailableSlots = jsonObj.getDouble("availableEmployeeSlots");
                            mUser.subscriptionProvider = jsonObj.getString("subscriptionProvider");
                            JSONObject objPlan = jsonObj.getJSONObject("subscriptionPlan");
                            mPlanDescription = objPlan.getString("description");
                            mNextBillingDate = jsonObj.getString("nextBillingDate");
                            mPlanName = objPlan.getString("name");
                            mUser.SubscriptionID = objPlan.getString("andriodPlanName");
                            mFreeTrialLeft = jsonObj.getDouble("freeTrialDaysLeft");
                            mMonthlyFee = objPlan.getDouble("monthlyFee");
                            mMaxEmployeesinPlan = objPlan.getDouble("maximumEmployees");

                            Boolean mSubscriptionValid;
                            mSubscriptionValid = jsonObj.getBoolean("valid");
                            
                            // commit writes the license flags synchronously, so other readers of
                            // prisanix-Pref see them as soon as it returns.
                            SharedPreferences mPref = mContext.getSharedPreferences("prisanix-Pref",0);
                            SharedPreferences.Editor editor = mPref.edit();
                            editor.putBoolean("LICENCE_VALID", mSubscriptionValid);
                            editor.putBoolean("SUBSCRIPTION_VERIFY", mSubscriptionVerify);
                            editor.putString("subscriptionProvider", jsonObj.getString("subscriptionProvider"));
                            editor.commit();

                            List<String> enabledFeatureList = null;
                            Type stringSetType = new TypeToken<List<String>>() {
                            }.getType();
                            final JSONArray enabledFeaturesJSONArray = objPlan.getJSONArray("enabledFeatures");
                            final Gson gson = new Gson();
                            // The feature list starts from the plan's enabledFeatures array, and
                            // then featurePackages may add entries. Only a package whose
                            // featurePackageId is exactly "TIME_OFF" is appended, e.g. packages
                            // "TIME_OFF" and "REPORTS" add just "TIME_OFF".
                            enabledFeatureList = new ArrayList<String>();
                            if (enabledFeaturesJSONArray != null) {
                                final String enabledFeaturesStr = enabledFeaturesJSONArray.toString();
                                enabledFeatures = gson.fromJson(enabledFeaturesStr, stringSetType);
                                if (null != enabledFeatures) {
                                    enabledFeatureList = new ArrayList<String>(enabledFeatures);
                                }
                            }
                            final JSONArray featurePackages = jsonObj.optJSONArray("featurePackages");
                            if (null != featurePackages && featurePackages.length() > 0) {
                                for (int i = 0; i < featurePackages.length(); i++) {
                                    // A malformed package entry is logged and skipped, so the
                                    // remaining packages are still read.
                                    try {
                                        final JSONObject thisJsonObject = featurePackages.getJSONObject(i);
                                        final String featurePackage = thisJsonObject.optString("featurePackageId");
                                        if (!TextUtils.isEmpty(featurePackage)) {
                                            if (featurePackage.equals("TIME_OFF")) {
                                                enabledFeatureList.add(featurePackage);
                                            }
                                        }
                                    } catch (JSONException e) {
                                        Log.e("JSON Error", e.getMessage());
                                    }
                                }
                            }

                            mUser.subscription_enabledFeatures = enabledFeatureList;
                            User.getInstance().subscription_enabledFeatures = enabledFeatureList;

                        } else {
                            mSubscriptionVerify = false;
                        }
                    } catch (JSONException e) {
                        // A missing or mistyped field stops parsing here. Fields already assigned
                        // before that point keep their new values while the check is marked
                        // unverified.
                        String errorMessage = "Class: " + e.getClass().toString() + "\n"
                                + e.getMessage() + "\n"
                                + Arrays.toString(e.getStackTrace());
                        LogMetricsService.LogException(errorMessage);
                        mSubscriptionVerify = false;
                    }

                }
            });
            
            asyncTask.execute(new String [] {mUrl, headers.toString(), "GET"});
        } catch (Exception e) {
            // Errors while building the request, such as a missing employer on the user, are
            // logged three ways and not rethrown, so the caller gets no signal.
            e.printStackTrace();
            String errorMessage = "Class: " + e.getClass().toString() + "\n"
                    + e.getMessage() + "\n"
                    + Arrays.toString(e.getStackTrace());
            LogMetricsService.LogException(errorMessage);
            Helper.logInfo(e.toString());
        }
    }

    /**
     * Logs mErrorMessage, then shows a non-cancelable error dialog on the saved context that
     * closes only through OK.
     */
    private static void showAlert() {
    	LogMetricsService.LogException(mErrorMessage);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("There was an error connecting to the server. Please try again later")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertOK = builder.create();
        alertOK.setTitle("Error");
        alertOK.setIcon(R.drawable.ic_launcher);
        alertOK.show();

    }
    public static void ShowSubscriptionPromptDlg()
    {
        String strMessage="";

        // The free-plan wording adds the trial offer; the check ignores case, so "FREE" also gets
        // it.
        if(mPlanName.equalsIgnoreCase("Free"))
            strMessage="You have reached the maximum number of employees for this account. Would you like to upgrade your subscription? It's free for 30 days!";
        else
            strMessage="You have reached the maximum number of employees for this account. Would you like to upgrade your subscription?";

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        // set dialog message
        alertDialogBuilder
                .setMessage(strMessage)
                .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        }
                )
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                // YES closes the prompt first, then opens the purchase screen with
                                // the saved plan details.
                                StartSubscriptionActivity();
                            }
                        }
                );

        AlertDialog alertOK = alertDialogBuilder.create();
        alertOK.setTitle("Information");
        alertOK.setIcon(R.drawable.ic_launcher);
        alertOK.show();


    }
    private static void StartSubscriptionActivity(){
        Intent intentPurchase = new Intent(context, PurchaseActivity.class);
        intentPurchase.putExtra("purchase_desc",mPlanDescription);
        // Always true here, since this private method is called only from the employee-limit
        // prompt above.
        intentPurchase.putExtra("purchase_exceded_employee_count", true);
        intentPurchase.putExtra("purchase_name",mPlanName);
        intentPurchase.putExtra("monthlyFee", (double)mMonthlyFee);
        intentPurchase.putExtra("purchase_nextBilling",mNextBillingDate);
        intentPurchase.putExtra("purchase_freeTrialDaysLeft", (double)mFreeTrialLeft);
        context.startActivity(intentPurchase);            	
    }
    
    public static boolean isValidEmail(CharSequence target) {
    	if(TextUtils.isEmpty(target))
    		return false;
    	
    	String tld = target.subSequence(Math.max(0, target.length()-3),target.length()).toString();
        return !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches() && !tld.equals("con");
    }
    
    public static boolean isValidEmailRegex(String email) {
    	final String EMAIL_PATTERN =  "^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$";
    	
    	if(TextUtils.isEmpty(email))
    		return false;
    		
    	return Pattern.compile(EMAIL_PATTERN, Pattern.CASE_INSENSITIVE).matcher(email).matches();
    }

    public static boolean isValidEmailNotUserName(CharSequence target) {
        // An empty or null value counts as valid here, so the field can be left blank; anything
        // else must match EMAIL_ADDRESS.
        return TextUtils.isEmpty(target) || android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static boolean isValidEmailOrPhone(CharSequence target) {
        // Accepts a value that, as a whole string, is an email or fits any of the three phone
        // layouts; partial matches fail.
        return !TextUtils.isEmpty(target) && (android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches() || PHONE1.matcher(target).matches()
	            || PHONE2.matcher(target).matches() || PHONE3.matcher(target).matches());
    }

    public static JSONObject headers(String token, String EmployerID) {
        // The object is created before any put, so the result is non-null even if a put fails. It
        // carries the auth token, the employer ID, and JSON content-type and accept entries.
        JSONObject headers = null;

        try {
        headers = new JSONObject();
        headers.put("x-prisanix-authtoken", token);
        headers.put("x-prisanix-employerid", EmployerID);
        headers.put("Content-type", "application/json");
        headers.put("Accept", "application/json");
        } catch (JSONException e) {
        e.printStackTrace();
        }
        return headers;
    }
}
