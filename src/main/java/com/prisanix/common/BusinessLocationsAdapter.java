/*
 * Binds each BusinessLocation to a row showing its name and a one-line address. Tapping a row
 * opens BusinessLocationDetailsActivity with the location and its position as extras. The list is
 * the one the caller passes in, held by reference, so the activity and adapter share it. A private
 * delete method sends a DELETE request for one location id. Once the task reports back, it removes
 * the row at the given position and refreshes the whole list.
 */
package com.prisanix.common;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisanix.util.PrisaNixAsyncTask;
import com.prisanix.util.PrisaNixAsyncTaskListener;
import com.prisanix.util.Helper;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessLocationsAdapter extends RecyclerView.Adapter<BusinessLocationsAdapter.ViewHolder> {
  private List<BusinessLocation> mData;
  Activity activity;
  private PrisaNixAsyncTask mPrisaNixAsyncTask;
  /**
   * Caches the name and address TextViews from the row layout so binding doesn't look them up
   * again.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {
    public TextView mTextViewName;
    public TextView mTextViewAddress;
    public ViewHolder(View v) {
      super(v);
      mTextViewName = (TextView) v.findViewById(R.id.textView_business_location_row_name);
      mTextViewAddress = (TextView) v.findViewById(R.id.textView_business_location_row_address);
    }
  }
  public BusinessLocationsAdapter(BusinessLocationsActivity myDataset, List<BusinessLocation> businessLocationList) {
    mData = businessLocationList;
    activity = myDataset;
  }
  @Override
  public BusinessLocationsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(activity).inflate(R.layout.activity_business_location_row, parent, false);
    ViewHolder vh = new ViewHolder(v);
    return vh;
  }
  @Override
  public void onBindViewHolder(ViewHolder holder, final int position) {
    BusinessLocation bl = mData.get(position);
    holder.mTextViewName.setText(bl.getName());
    // Parts are joined as number, space, street, comma, city, comma, state, space, postal code; a
    // null part shows as the text null through string concatenation.
    String address = bl.getStreetNumber() + " " + bl.getStreetName() + ", " + bl.getCity() + ", " + bl.getState() + " " + bl.getPostalCode();
    holder.mTextViewAddress.setText(address);
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(activity, BusinessLocationDetailsActivity.class);
        // This extra requires BusinessLocation to be Parcelable or Serializable for putExtra to
        // accept it.
        intent.putExtra("businessLocationDetails", bl);
        intent.putExtra("position", position);
        activity.startActivity(intent);
      }
    });

    // Returning true consumes the long press, so it does nothing and no click follows it.
    holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return true;
      }
    });
  }
  @Override
  public int getItemCount() {
    return mData.size();
  }
  private void delete(int locationId, final int position) {
    if (mPrisaNixAsyncTask == null) {
      try {
        mPrisaNixAsyncTask = new PrisaNixAsyncTask(activity);

        mPrisaNixAsyncTask.setOnPrisaNixAsyncTaskListener(

          new PrisaNixAsyncTaskListener() {
            @Override
            public void onPostExecute(String jsonString) throws JSONException {
              super.onPostExecute(jsonString);

              // The row at position is removed whatever the response body says; position is the
              // index captured when the delete was started.
              mData.remove(position);
              BusinessLocationsAdapter.this.notifyDataSetChanged();
            }
          }
        );
        User user = User.getInstance();
        String url = "https://service.example/api/v1/location/"+locationId;

        JSONObject headers = new JSONObject();
        headers.put("accept", "application/json");
        headers.put("content-type", "application/json");
        headers.put("authtoken", user.AuthToken);
        headers.put("employerid", String.valueOf(user.employer.getEmployerID()));

        // The fourth argument is the request body, null for this DELETE.
        mPrisaNixAsyncTask.execute(new String[]{url,headers.toString(),"DELETE",null});
      } catch (Exception e) {
        e.printStackTrace();
        LogMetricsService.LogException(
          "Class: " + e.getClass().toString() + "\n" + e.getMessage()
            + "\n" + Arrays.toString(e.getStackTrace())
        );
        Helper.logInfo(">>> " + e.toString());
      } finally {
        mPrisaNixAsyncTask = null;
      }
    }

  }
}
