package com.prisanix.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisanix.util.PrisaNixAsyncTask;
import com.prisanix.util.PrisaNixAsyncTaskListener;
import com.prisanix.util.Helper;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds job code entities to rows. Clicking a row opens JobCodeDetailsActivity with that job code,
 * the whole list and the row position; a long press offers to delete it.
 */
public class JobCodesAdapter extends
        RecyclerView.Adapter<JobCodesAdapter.ViewHolder> {
    private static final String TAG = "JobCodesAdapter";

    // Store a member variable for the job codes
    private List<Entity> mData;
    private PrisaNixAsyncTask mPrisaNixAsyncTask;


    // Store the context for easy access
    private Context mContext;

    // Pass in the job code list into the constructor
    public JobCodesAdapter(List<Entity> jobcodes) {
        // The caller's list is kept, not copied. Any change made to it elsewhere must be followed
        // by a notify call, or the rows go stale.
        mData = jobcodes;
    }


    // Usually involves inflating a layout from XML and returning the holder
    @Override
    public JobCodesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is captured when the first holder is created. The click handler and delete()
        // both depend on it, so they need at least one row to have been created.
        mContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(mContext);

        // Inflate the custom layout
        View contactView = inflater.inflate(R.layout.item_jobcode_list, parent, false);

        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(contactView);
        return viewHolder;
    }


    // Involves populating data into the item through holder
    @Override
    public void onBindViewHolder(JobCodesAdapter.ViewHolder holder, final int position) {
        // Get the data model based on position
        final Entity jobcode = mData.get(position);

        // Set item views based on your views and data model
        holder.mTextViewjobcode.setText(jobcode.tagName);


        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, JobCodeDetailsActivity.class);
                intent.putExtra("jobcodeDetails", new Gson().toJson(jobcode));
                intent.putExtra("entity", new Gson().toJson(mData));
                // The position is fixed when the row is bound. It stays correct only while the
                // list is not reordered without rebinding.
                intent.putExtra("position", position);

                mContext.startActivities(new Intent[]{intent});
            }
        });

        // A long press offers to delete the job code.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                new AlertDialog.Builder(mContext)
                        .setTitle("Delete Job?")
                        .setMessage("Are you sure to delete " + jobcode.tagName)
                        .setPositiveButton("YES", (dialog, which) -> delete(jobcode.id, position))
                        .setNegativeButton("NO", null)
                        .show();
                return true;
            }
        });
    }

    // Returns the total count of items in the list
    @Override
    public int getItemCount() {
        return mData.size();
    }


    //delete jobcode
    private void delete(final int jobCodeID, final int position) {
        // A task is built only when none is stored. The finally block clears the field whether or
        // not setup threw, so every call creates a fresh task.
        if (mPrisaNixAsyncTask == null) {
            try {
                mPrisaNixAsyncTask = new PrisaNixAsyncTask(mContext);

                mPrisaNixAsyncTask.setOnPrisaNixAsyncTaskListener(new PrisaNixAsyncTaskListener() {

                    @Override
                    public void onPostExecute(String result) throws JSONException {
                        super.onPostExecute(result);
                        // Removes the row whose id matches, wherever it now sits.
                        // notifyDataSetChanged then redraws every row.
                        for (int i = 0; i < mData.size(); i++) {
                            if (mData.get(i).id == jobCodeID) {
                                mData.remove(i);
                                break;
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
                User user = User.getInstance();

                String url = "https://api.example/api/v1/datatags/" + jobCodeID;


                JSONObject headers = new JSONObject();

                headers.put("x-prisanix-authtoken", user.AuthToken);
                headers.put("x-prisanix-employerid", String.valueOf(user.employer.getEmployerID()));
                headers.put("accept", "application/json");

                // The headers go as a JSON string with method DELETE and no body.
                mPrisaNixAsyncTask.execute(url, headers.toString(), "DELETE", null);

            } catch (Exception e) {
                e.printStackTrace();
                LogMetricsService.LogException(

                        "Class: " + e.getClass().toString() + "\n" +
                                e.getMessage() + "\n" +
                                Arrays.toString(e.getStackTrace())
                );
                Helper.logInfo(">>> " + e.toString());
            } finally {
                mPrisaNixAsyncTask = null;
            }
        }
    }

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public static class ViewHolder extends RecyclerView.ViewHolder {
        // Your holder should contain a member variable
        // for any view that will be set as you render a row
        public TextView mTextViewjobcode;


        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        public ViewHolder(View itemView) {
            super(itemView);

            mTextViewjobcode = itemView.findViewById(R.id.txt_jobcode);

        }
    }
}
