/*
 * Shows business location names as plain text rows and hands the tapped name to the SelectLocation
 * callback. It reuses the data tag row layout and sets only the name text. setSeachList swaps in a
 * new list, such as a filtered one, and redraws all rows.
 */
package com.prisanix.common.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prisanix.common.Location_List_Activity;
import com.prisanix.common.R;
import com.prisanix.common.SelectLocation;

import java.util.List;

public class Location_list_Adapter extends RecyclerView.Adapter<Location_list_Adapter.LocationViewHolder> {

    List<String> businessLocationNames;
    SelectLocation selectLocation;
    Activity activity;

    /**
     * Takes a Location_List_Activity but stores it as an Activity, which serves as the context for
     * inflation.
     */
    public Location_list_Adapter(Location_List_Activity activity, List<String> businessLocationNames, SelectLocation SelectLocation) {
        this.activity = activity;
        this.businessLocationNames = businessLocationNames;
        this.selectLocation = SelectLocation;
    }

    @NonNull
    @Override
    public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_datatag, parent, false);
        return new Location_list_Adapter.LocationViewHolder(view);
    }


    @Override
    public void onBindViewHolder(LocationViewHolder holder, final int position) {

        final String businessLocation = businessLocationNames.get(position);
        holder.txtName.setText(businessLocation);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback receives only the name string, with no position or id.
                selectLocation.onItemSelect(businessLocation);
            }
        });
    }

    @Override
    public int getItemCount() {
        return businessLocationNames.size();
    }


    public class LocationViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        ImageView imgSele;

        public LocationViewHolder(@NonNull View itemView) {
            super(itemView);

            txtName = itemView.findViewById(R.id.txt_codeName);
            imgSele = itemView.findViewById(R.id.img_sele);
        }
    }

    /**
     * Keeps the given list itself rather than a copy.
     */
    public void setSeachList(List<String> dataTagList) {
        this.businessLocationNames = dataTagList;
        notifyDataSetChanged();
    }
}
