/*
 * Counts app launches in shared preferences and, once enough launches and days have passed since
 * the first one, shows a two-step dialog asking whether the user enjoys the app. A yes leads to a
 * request to rate it in the store, and a no leads to a request for feedback. Any final answer
 * stores dontshowagain, which stops all later counting and prompting. app_launched counts one
 * launch per call and passes its preferences editor to showRateDialog, whose buttons write through
 * that same editor.
 */
package com.prisanix.common;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AppRater
{
    private final static String APP_TITLE = "prisaNix";
    private final static String APP_PACKAGE_NAME = "com.prisanix";

    /**
     * The time check multiplies this in int, so keep it at 24 or less: 7 days gives 604,800,000
     * ms, while 25 days would exceed the int range before widening to long.
     */
    private final static int DAYS_UNTIL_PROMPT = 7;
    private final static int LAUNCHES_UNTIL_PROMPT = 10;

    public static void app_launched(Context mContext) 
    {
        // Mode 0 is MODE_PRIVATE; every key this class uses lives in the apprater file.
        SharedPreferences prefs = mContext.getSharedPreferences("apprater", 0);

        // Once set, launches are no longer counted either.
        if (prefs.getBoolean("dontshowagain", false)) return;

        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);

        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // Zero means no first launch has been recorded yet, so this call's time becomes the
        // starting point.
        if (date_firstLaunch == 0)
        {
          date_firstLaunch = System.currentTimeMillis();
          editor.putLong("date_firstlaunch", date_firstLaunch);
        }

        // Wait at least n days before opening
        if (launch_count >= LAUNCHES_UNTIL_PROMPT)
        {
            // Both thresholds must hold. Example: first launch on day 0 and tenth launch on day 3
            // shows nothing; the twelfth launch on day 8 shows the dialog.
            if (System.currentTimeMillis() >= date_firstLaunch + (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000))
            {
                // Shown on every launch past both thresholds until a button stores dontshowagain;
                // closing the dialog with Back leaves the flag unset, so it appears again on the
                // next launch.
                showRateDialog(mContext, editor);
            }
        }

        // Saves the count and first-launch time right away; the dialog's buttons apply again later
        // through the same editor.
        editor.apply();
    }

    public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor)
    {
        final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.app_rater_dialog);

        final TextView textViewAppRateBody = (TextView) dialog.findViewById(R.id.textView_enjoying);
            textViewAppRateBody.setText("Are you enjoying " + APP_TITLE + "?");

        final LinearLayout linearLayout_enjoying_app = (LinearLayout) dialog.findViewById(R.id.linearLayout_enjoying_app);
        Button buttonEnjoyingNo = (Button) dialog.findViewById(R.id.button_enjoying_no);
        Button buttonEnjoyingYes = (Button) dialog.findViewById(R.id.button_enjoying_yes);

        final LinearLayout linearLayout_rating_app = (LinearLayout) dialog.findViewById(R.id.linearLayout_rating_app);
        Button buttonRatingNo = (Button) dialog.findViewById(R.id.button_rating_no);
        Button buttonRatingYes = (Button) dialog.findViewById(R.id.button_rating_yes);

        final LinearLayout linearLayout_feedback = (LinearLayout) dialog.findViewById(R.id.linearLayout_feedback);
        Button buttonFeedbackNo = (Button) dialog.findViewById(R.id.button_feedback_no);
        Button buttonFeedbackYes = (Button) dialog.findViewById(R.id.button_feedback_yes);

        // The first-step buttons only switch panels and text; nothing is stored until a
        // second-step button is pressed.
        buttonEnjoyingNo.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View v) 
            {
                textViewAppRateBody.setText("Would you mind giving us some feedback?");
                linearLayout_enjoying_app.setVisibility(View.GONE);
                linearLayout_feedback.setVisibility(View.VISIBLE);
            }
        });

        buttonEnjoyingYes.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View v) 
            {
                textViewAppRateBody.setText("How about a rating on the App Store, then?");
                linearLayout_enjoying_app.setVisibility(View.GONE);
                linearLayout_rating_app.setVisibility(View.VISIBLE);
            }
        });

        buttonRatingNo.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View v) 
            {
                SetDoNoShowAgain(editor);
                dialog.dismiss();
            }
        });

        buttonRatingYes.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View v) 
            {
                SetDoNoShowAgain(editor);
                try
                {
                    // The market URI opens this package's page in an installed store client.
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_PACKAGE_NAME)));
                }
                catch (ActivityNotFoundException e)
                {
                    // No app-store client is installed; nothing to open.
                }
                dialog.dismiss();
            }
        });

        buttonFeedbackNo.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View v) 
            {
                SetDoNoShowAgain(editor);
                dialog.dismiss();
            }
        });

        buttonFeedbackYes.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View v) 
            {
                SetDoNoShowAgain(editor);
                Intent intent = new Intent(mContext, SendFeedbackActivity.class);
                mContext.startActivity(intent);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * A null editor stores nothing, so the prompt keeps appearing; app_launched always passes a
     * non-null editor.
     */
    private static void SetDoNoShowAgain(SharedPreferences.Editor editor)
    {
        if (editor != null)
        {
            editor.putBoolean("dontshowagain", true);
            editor.apply();
        }
    }
}
