/*
 * Shows job tags as a searchable RecyclerView list inside ClockinoutFragment and hands the tapped
 * tag back to that fragment. The adapter keeps two lists: entityList is the full source, and
 * filteredentitylist is what gets bound and counted. Both start as the same list, and getFilter's
 * results replace only the filtered one. A tap stores the tag in ClockinoutFragment's static
 * fields and closes its dialog, then either updates the job code or clocks in, depending on the
 * user's state.
 */
package com.prisanix.common;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prisanix.common.TimezoneClass.DataTag_;

import java.util.ArrayList;
import java.util.List;

public class JoblistAdapter extends RecyclerView.Adapter<JoblistAdapter.JobViewHolder> {

    Fragment activity;
    List<DataTag_> entityList;
    ProgressDialog progressDialog;
    /**
     * These are the rows shown and counted. It starts as the very same list object as entityList
     * and is swapped for the filter result on each publish.
     */
    List<DataTag_> filteredentitylist;
    User user;
    int primaryjobcode;

    public JoblistAdapter(Fragment activity, List<DataTag_> entityList , int primaryjobcode,  ProgressDialog progressDialog,User user) {
        this.activity = activity;
        this.entityList = entityList;
        this.filteredentitylist = entityList;
        this.primaryjobcode = primaryjobcode;
        this.progressDialog = progressDialog;
        this.user = user;
    }

    @NonNull
    @Override
    public JoblistAdapter.JobViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.joblist_view, parent, false);
        return new JobViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JoblistAdapter.JobViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.title.setText(filteredentitylist.get(position).getTagName());
        holder.jobdescription.setText(filteredentitylist.get(position).getDescription());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen tag is left in a static field for ClockinoutFragment to read, and the
                // dialog is closed and selecting is set before the fragment call below.
                ClockinoutFragment.tempDataTagSele = filteredentitylist.get(position);

                ClockinoutFragment.dialog1.dismiss();
                ClockinoutFragment.selecting = true;
                 // A clocked-in user only changes job code, with an empty string argument;
                 // otherwise the tap starts clock-in. The cast requires activity to be a
                 // ClockinoutFragment.
                 if (user.isClockedIn) {

                     ((ClockinoutFragment) activity).updateJobCode("");
                } else {
                    ((ClockinoutFragment) activity).clockinapi();
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return filteredentitylist.size();
    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null or empty query restores the whole list. Otherwise tags match on a
                // case-insensitive substring of the tag name, so "dri" keeps "Driver" and
                // "Redrive" but not "Delivery".
                if (constraint == null || constraint.length() == 0) {
                    filterResults.count = entityList.size();
                    filterResults.values = entityList;
                } else {
                    List<DataTag_> resultData = new ArrayList<>();
                    String searchStr = constraint.toString().toLowerCase();
                    for (DataTag_ info : entityList) {
                        if (info.getTagName().toLowerCase().contains(searchStr)) {
                            resultData.add(info);
                        }
                    }
                    filterResults.count = resultData.size();
                    filterResults.values = resultData;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filteredentitylist = (List<DataTag_>) results.values;
                // The same result list is also published to ClockinoutFragment.datattag, so the
                // fragment sees the filtered set that the adapter shows.
                ClockinoutFragment.datattag = (List<DataTag_>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public class JobViewHolder extends JobCodesAdapter.ViewHolder {
        TextView title, jobdescription;

        public JobViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.jobtitle);
            jobdescription = itemView.findViewById(R.id.jobdescription);
        }
    }
}
