/*
 * Shows time-off requests grouped into sections. Each outer row binds one TimeOffSection, sets a
 * title from its status name, and fills a nested RecyclerView with a new TimeOffAdapter built from
 * that section's entries. The activity, employee list, user and fragment passed to the constructor
 * are handed unchanged to every inner adapter. A section with no entries shows the no_item_found
 * view in place of its inner list.
 */
package com.prisanix.common.section;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.prisanix.common.Employee;
import com.prisanix.common.Fragments.TimeoffFragment;
import com.prisanix.common.R;
import com.prisanix.common.User;
import com.prisanix.common.adapter.TimeOffAdapter;
import com.prisanix.common.model.TimeOffEntity;

import java.util.List;

public class MainRecyclerAdapter extends RecyclerView.Adapter<MainRecyclerAdapter.ViewHolder> {

    /**
     * The order of this list is the on-screen order of the sections, and getItemCount reads its
     * size.
     */
    List<TimeOffSection> sectionList;
    FragmentActivity activity;
    User mUser;
    List<Employee> mEmployeeList;
    Fragment timeoffFragment;

    public MainRecyclerAdapter(FragmentActivity activity, List<TimeOffSection> sectionList, List<Employee> mEmployeeList, User mUser, TimeoffFragment timeoffFragment) {
        this.activity = activity;
        this.sectionList = sectionList;
        this.mEmployeeList = mEmployeeList;
        this.mUser = mUser;
        this.timeoffFragment = timeoffFragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.section_row, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final TimeOffSection section = sectionList.get(position);

        List<TimeOffEntity> timeOffEntityList = section.timeOffEntityList;
        String secName = "";
        // Status names are matched ignoring case, so "pending" and "PENDING" both show "Pending";
        // any other name leaves the title empty.
        if (section.sectionName.equalsIgnoreCase("PENDING")) {
            secName = "Pending";
        } else if (section.sectionName.equalsIgnoreCase("APPROVED")) {
            secName = "Approved";
        } else if (section.sectionName.equalsIgnoreCase("DENIED")) {
            secName = "Denied";
        }

        viewHolder.sectionNameTextView.setText(secName);

        // Visibility is set in both branches because a recycled holder keeps the state of the
        // section it last showed.
        if (timeOffEntityList.size() > 0) {
            viewHolder.childRecyclerView.setVisibility(View.VISIBLE);
            viewHolder.no_item_found.setVisibility(View.GONE);

            viewHolder.childRecyclerView.setHasFixedSize(true);
            viewHolder.childRecyclerView.setItemAnimator(new DefaultItemAnimator());
            // Holders are reused, so without this check each rebind would add another divider and
            // the lines would stack.
            if (viewHolder.childRecyclerView.getItemDecorationCount() == 0) {
                viewHolder.childRecyclerView.addItemDecoration(new DividerItemDecoration(viewHolder.childRecyclerView.getContext(), DividerItemDecoration.VERTICAL));
            }

            // A fresh inner adapter is built on every bind, so a section scrolled back into view
            // rebuilds its rows from its current list.
            TimeOffAdapter timeOffAdapter = new TimeOffAdapter(activity, timeOffEntityList, mEmployeeList, mUser, timeoffFragment);
            viewHolder.childRecyclerView.setAdapter(timeOffAdapter);
        } else {
            viewHolder.childRecyclerView.setVisibility(View.GONE);
            viewHolder.no_item_found.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return sectionList.size();
    }

    /**
     * ViewHolder class
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView sectionNameTextView;
        RecyclerView childRecyclerView;
        TextView no_item_found;

        /**
         * Looks up the three views of section_row once, so binding does not search the layout
         * again.
         */
        public ViewHolder(View view) {
            super(view);
            sectionNameTextView = view.findViewById(R.id.sectionNameTextView);

            childRecyclerView = view.findViewById(R.id.childRecyclerView);

            no_item_found = view.findViewById(R.id.no_item_found);
        }
    }
}
