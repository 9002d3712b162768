/*
 * Feeds an ExpandableListView with named groups, each holding clock-in and clock-out entries.
 * Groups and children are read by position from the groups list. addItem appends a child under a
 * group, adding the group first when it is missing. Each child row shows the entry name, a
 * clock-in or clock-out icon, a Break In or Break Out label for break entries, and the job name
 * when the JOBS feature is enabled. Rows are recycled through convertView, so both branches of
 * each check set the view state again rather than relying on the inflated defaults.
 */
package com.prisanix.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prisanix.common.ExpandListChild;
import com.prisanix.common.ExpandListGroup;
import com.prisanix.common.R;
import com.prisanix.common.User;
import com.prisanix.common.util.Const;

import java.util.ArrayList;

public class Expand_list2_Adapter extends BaseExpandableListAdapter {

    private Context context;
    private ArrayList<ExpandListGroup> groups;

    User muser;

    public Expand_list2_Adapter(Context context, ArrayList<ExpandListGroup> groups, User muser) {
        this.context = context;
        this.groups = groups;
        this.muser = muser;
    }

    /**
     * contains and indexOf rely on ExpandListGroup's equals to find the group. The child list is
     * appended to in place and then set back on the group.
     */
    public void addItem(ExpandListChild item,ExpandListGroup group) {
        if (!groups.contains(group)) {
            groups.add(group);
        }
        int index = groups.indexOf(group);
        ArrayList<ExpandListChild> ch = groups.get(index).getItems();
        ch.add(item);
        groups.get(index).setItems(ch);
    }

    public Object getChild(int groupPosition, int childPosition) {
        ArrayList<ExpandListChild> chList = groups.get(groupPosition).getItems();
        return chList.get(childPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        // The child position doubles as the id, so ids are unique only within one group.
        return childPosition;
    }

    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        ExpandListChild child = (ExpandListChild) getChild(groupPosition,
                childPosition);

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the list does not supply layout parameters for the row's
            // root.
            convertView = inflater.inflate(R.layout.expandlist_child_item_2,
                    null);
        }

        TextView tv = (TextView) convertView.findViewById(R.id.tvChild);
        ImageView iv_clockimage = (ImageView) convertView.findViewById(R.id.clock_image);
        ImageView iv_more_action = (ImageView) convertView.findViewById(R.id.imageView_more_actions);
        TextView tv_breakInOut = (TextView) convertView.findViewById(R.id.breakInOut);
        TextView tv_jobname = (TextView) convertView.findViewById(R.id.tvJobName);

        // Mode is compared as text, ignoring case. Any mode other than IN is drawn as a clock-out.
        if (child.getMode().toString().equalsIgnoreCase("IN")) {
            // Only an active clock-in shows its job name in green; all others are set to black.
            // The color must be set every time because a recycled row may still be green from
            // earlier.
            if (child.getIsActiveClockIn()){
                tv_jobname.setTextColor(ContextCompat.getColor(context,R.color.job_code_green_color));
            }else {
                tv_jobname.setTextColor(Color.BLACK);
            }
            iv_clockimage.setImageResource(R.drawable.clockin);
            // The null check comes first because the entry type may be absent. Only BREAK entries
            // show the label.
            if (child.getTimeEntryType()!= null && child.getTimeEntryType().equalsIgnoreCase("BREAK")){
                tv_breakInOut.setVisibility(View.VISIBLE);
                tv_breakInOut.setText("Break In");
            }else {
                tv_breakInOut.setVisibility(View.GONE);
            }
        } else {
            iv_clockimage.setImageResource(R.drawable.clockout);
            tv_jobname.setTextColor(Color.BLACK);
            if (child.getTimeEntryType()!= null && child.getTimeEntryType().equalsIgnoreCase("BREAK")){
                tv_breakInOut.setVisibility(View.VISIBLE);
                tv_breakInOut.setText("Break Out");
            }else {
                tv_breakInOut.setVisibility(View.GONE);
            }
        }

        tv.setText(child.getName().toString());
        // The row text carries the child's tag, so code handling the row can read it from the
        // view.
        tv.setTag(child.getTag());

        String jobName = "";
        if (child.getDataTag() != null && child.getDataTag().tagName != null){
            jobName = child.getDataTag().tagName.toString();
        }
        // Names over 20 characters become their first 17 characters plus "...", 20 in total. A
        // 25-character name shows 17 characters and "...", and a name of exactly 20 stays whole.
        if (jobName.length() > 20){
            jobName = jobName.substring(0, 17) + "...";
        }

        // The job name shows only when the enabled features list holds JOBS. A null or empty list
        // hides it.
        if (Const.enabledFeatures != null && Const.enabledFeatures.size() > 0 &&
                Const.enabledFeatures.contains("JOBS")
        ) {
            tv_jobname.setText(jobName);
            tv_jobname.setVisibility(View.VISIBLE);
        } else {
            tv_jobname.setVisibility(View.GONE);
        }

        return convertView;
    }

    public int getChildrenCount(int groupPosition) {
        ArrayList<ExpandListChild> chList = groups.get(groupPosition).getItems();
        return chList.size();
    }

    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    public int getGroupCount() {
        return groups.size();
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        ExpandListGroup group = (ExpandListGroup) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater inf = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inf.inflate(R.layout.expandlist_group_item, null);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.tvGroup);
        // Group rows show only the group name.
        tv.setText(group.getName());
        return convertView;
    }

    public boolean hasStableIds() {
        return true;
    }

    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }
}
