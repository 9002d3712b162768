/*
 * Fills a list with plan rows, one title/value pair per map in a shared list, and puts a manage
 * button on the last row. getCount and getView read the static data list that each constructor
 * replaces, so a newer adapter changes what an older one shows. Rows whose value is "Expired" get
 * the error color; other rows get back the text colors cached in the value view's tag. Tapping
 * manage opens the subscription screen for Google Play subscribers and otherwise shows an
 * information dialog.
 */
package com.prisanix.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prisanix.common.Fragments.interfaces.ManageClickListener;

import java.util.ArrayList;
import java.util.HashMap;

public class CurrentPlanAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * Static, so every adapter instance reads the list stored by the most recently constructed
     * adapter.
     */
    public static ArrayList<HashMap<String, String>> data;
    /**
     * Holds the map of the row most recently bound by getView; also static and shared across
     * instances.
     */
    public static HashMap<String, String> currentplan = new HashMap<String, String>();
    private LayoutInflater inflater=null;
    public ManageClickListener manageClickListener;
    public boolean isSubscribe=false;



    public CurrentPlanAdapter(Activity a, ArrayList<HashMap<String, String>> planData, boolean b) {
        activity = a;
        data = planData;
        inflater = (LayoutInflater)activity.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.manageClickListener = manageClickListener;
        isSubscribe = b;
    }

    public int getCount() {
        return data.size();
    }

    /**
     * Returns the boxed position, not the row's map, so callers of getItem get an Integer.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        View vi = convertView;
        // A recycled convertView is reused as is; only a brand new row is inflated.
        if(convertView==null)
            vi = inflater.inflate(R.layout.subscription_plan_row, null);

        LinearLayout manageLayout = (LinearLayout) vi.findViewById(R.id.manage_ll);
        TextView title = (TextView)vi.findViewById(R.id.plan_line_title); // title
        TextView value = (TextView)vi.findViewById(R.id.plan_line_value); // value
        // The first time a value view is bound, its original text colors are stored in its tag, so
        // a recycled row that was painted for "Expired" can be set back to them.
        if(value.getTag()==null)
            value.setTag(value.getTextColors());
        Button manageTextView = (Button) vi.findViewById(R.id.manage_tv); // manage button

        // Setting all values in listview
        currentplan = data.get(position);
        // Each row map needs a "value" entry, since a missing one makes this equals call throw
        // NullPointerException; the match is case-sensitive.
        if( currentplan.get("value").equals("Expired")){
            value.setTextColor(ContextCompat.getColor(activity, R.color.design_default_color_error));
        }
        else{
            value.setTextColor((ColorStateList) value.getTag());
        }
        title.setText( currentplan.get("title"));
        value.setText( currentplan.get("value"));
        // Only the last row shows the manage layout; for a three-row list that is position 2.
        if(position==data.size()-1)
        {
            manageLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            manageLayout.setVisibility(View.GONE);
        }
        // Both branches are set because rows are recycled: manage is disabled while isSubscribe is
        // true and enabled otherwise.
        if(isSubscribe)
        {
            manageTextView.setEnabled(false);
        }
        else{
            manageTextView.setEnabled(true);
        }

        final User user = User.getInstance();
        manageTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the provider "GOOGLE_PLAY_SUBSCRIPTION", in any case, opens the manage
                // screen; its result returns to the hosting activity under request code 100.
                if(user.subscriptionProvider.equalsIgnoreCase("GOOGLE_PLAY_SUBSCRIPTION")){
                    Intent intent = new Intent(activity,ManageSubscriptionActivity.class);
                    activity.startActivityForResult(intent,100);
                }else{
                    showAlert();
                }
            }
        });
        return vi;
    }

    /**
     * Shows a dialog titled with the app name and the R.string.message text; Ok only dismisses it.
     */
    private void showAlert() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

        alertDialogBuilder.setIcon(R.drawable.ic_launcher);

        alertDialogBuilder.setTitle(activity.getString(R.string.app_name));

        alertDialogBuilder.setMessage(activity.getString(R.string.message));

        alertDialogBuilder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .show();

    }
}
