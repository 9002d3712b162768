/*
 * Backs an ExpandableListView with ExpandListGroup headers whose ExpandListChild rows show
 * clock-in and clock-out entries. The group list passed in is kept by reference, so addItem
 * changes the caller's list and positions index straight into it. getGroupView and getChildView
 * inflate or reuse a row and fill it from getGroup and getChild, and child rows also read
 * User.getInstance() and Const.enabledFeatures. Taps on child rows go to the listener given to the
 * constructor.
 */
package com.prisanix.common;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prisanix.common.util.Const;

import java.util.ArrayList;

public class ExpandListAdapter extends BaseExpandableListAdapter {


 private Context context;
 private ArrayList<ExpandListGroup> groups;
 private OnChildClickListener childClickListener;

 /**
  * Told the group and child position and the item of a tapped child row.
  */
 public interface OnChildClickListener {
     void onChildClick(int groupPosition, int childPosition, ExpandListChild item);
 }

 public ExpandListAdapter(Context context, ArrayList<ExpandListGroup> groups, OnChildClickListener listener) {
  this.context = context;
  this.groups = groups;
  this.childClickListener = listener;
 }

 /**
  * Adds the group at the end when no equal group is present, then appends the child to that
  * group's item list, which must already be non-null. No change notice is sent from here, so a
  * caller redraws the list by calling notifyDataSetChanged.
  */
 public void addItem(ExpandListChild item, ExpandListGroup group) {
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
     if (childPosition >= groups.size())
         groups.size();
     return chList.get(childPosition);
 }

 public void setOnChildClickListener(ExpandableListView.OnChildClickListener listener) {

 }

 /**
  * Ids are positions only, so child 2 of every group has id 2.
  */
 public long getChildId(int groupPosition, int childPosition) {
  return childPosition;
 }

 @Override
 public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

  final ExpandListChild item = (ExpandListChild) getChild(groupPosition, childPosition);
    View view;
    // The more-actions icon is shown or hidden only when a row is inflated, so a recycled row
    // keeps the setting it was made with.
    if (convertView == null) {
      LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      view = inflater.inflate(R.layout.expandlist_child_item, null);
      if(User.getInstance().isBlocked) {

          view.findViewById(R.id.imageView_more_actions).setVisibility(View.INVISIBLE);
      }else{
          view.findViewById(R.id.imageView_more_actions).setVisibility(View.VISIBLE);

      }
    } else {
        view = convertView;
    }
    TextView tvChild = (TextView) view.findViewById(R.id.tvChild);
    ImageView imgClock = (ImageView) view.findViewById(R.id.clock_image);
    ImageView breakIcon = (ImageView) view.findViewById(R.id.break_icon);
    TextView breakInOut = (TextView) view.findViewById(R.id.breakInOut);
    TextView tvJobName = view.findViewById(R.id.tvJobName);
 // getMode() must be non-null, and any value other than IN, in any case, is drawn as a clock-out.
 // IN rows unbox isActiveClockIn, so it must be set.
 if(item.getMode().toString().equalsIgnoreCase("IN")) {

     if(item.getIsActiveClockIn()) {
         tvJobName.setTextColor(ContextCompat.getColor(context, R.color.job_code_green_color));
     } else {
         tvJobName.setTextColor(Color.BLACK);
     }

     imgClock.setImageResource(R.drawable.clockin);

     // A BREAK entry type, in any case, shows the label. Null or other types use GONE, so the
     // label takes no space.
     if (item.getTimeEntryType() != null && item.getTimeEntryType().equalsIgnoreCase("BREAK")) {
            breakInOut.setVisibility(View.VISIBLE);
            breakInOut.setText("Break In");
     }else{
            breakInOut.setVisibility(View.GONE);
     }

    }else {
     imgClock.setImageResource(R.drawable.clockout);
     tvJobName.setTextColor(Color.BLACK);

     if (item.getTimeEntryType() != null && item.getTimeEntryType().equalsIgnoreCase("BREAK")) {
         breakInOut.setVisibility(View.VISIBLE);
         breakInOut.setText("Break Out");
     }else{
         breakInOut.setVisibility(View.GONE);
     }
    }

    tvChild.setText(item.getName().toString());
    tvChild.setTag(item.getTag());

    // Empty when the data tag or its tagName is null.
    String jobName = item.getDataTag() != null && item.getDataTag().tagName != null ? item.getDataTag().tagName.toString() : "";

    // Cuts to 17 characters plus three dots, 20 in total: a 25-character name shows its first 17
    // characters, then "...".
    if(jobName.length() > 20) {
     jobName = jobName.substring(0, 17) + "...";
    }

    // The job label shows only when the enabled features include JOBS. A null or empty list hides
    // it.
    if(Const.enabledFeatures != null && Const.enabledFeatures.size() > 0 && Const.enabledFeatures.contains("JOBS")) {
     tvJobName.setText(jobName);
     tvJobName.setVisibility(View.VISIBLE);
    } else {
      tvJobName.setVisibility(View.GONE);
    }

    // Set again on every bind, so a recycled row reports the positions and item from its latest
    // bind.
    view.setOnClickListener(view1 -> {
        if (childClickListener != null) {
     childClickListener.onChildClick(groupPosition, childPosition, item);
        }
    });

    return view;
  }

 public int getChildrenCount(int groupPosition) {
  return groups.get(groupPosition).getItems().size();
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

 @Override
 public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
  ExpandListGroup group = (ExpandListGroup) getGroup(groupPosition);
    View view;
    if (convertView == null) {
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    view = inflater.inflate(R.layout.expandlist_group_item, null);
  } else {
        view = convertView;
    }
  TextView tvContent = (TextView) view.findViewById(R.id.tvGroup);
  tvContent.setText(group.getName());
  return view;
 }

 public boolean hasStableIds() {
  return true;
 }

 public boolean isChildSelectable(int groupPosition, int childPosition) {
  return true;
 }

}
