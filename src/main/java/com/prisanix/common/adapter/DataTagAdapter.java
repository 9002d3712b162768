/*
 * Lists data tags by name and marks the one whose id equals the id of the tag given at
 * construction. Tapping a row turns that tag into JSON with Gson and passes the string to the
 * SelectTag callback, which handles any change of selection. setSeachList swaps in a new list and
 * redraws every row.
 */
package com.prisanix.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prisanix.common.Fragments.interfaces.SelectTag;
import com.prisanix.common.R;
import com.prisanix.common.model.DataTag;
import com.google.gson.Gson;

import java.util.List;

public class DataTagAdapter extends RecyclerView.Adapter<DataTagAdapter.ViewHolder> {

    private List<DataTag> dataTagList;
    private Context context;
    /**
     * Tag shown as selected. When it is null, no row gets the mark.
     */
    private DataTag seleDataTag;
    private SelectTag SelectTag;

    public DataTagAdapter(Context context, List<DataTag> dataTagList, SelectTag SelectTag, DataTag seleDataTag) {
        this.dataTagList = dataTagList;
        this.context = context;
        this.SelectTag = SelectTag;
        this.seleDataTag = seleDataTag;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_datatag, parent, false);
        return new ViewHolder(view);
    }
    private static final String TAG = "DataTagAdapter";

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final DataTag dataTag = dataTagList.get(position);
        holder.txtName.setText(dataTag.tagName);
        if (seleDataTag != null && dataTag.id.equals(seleDataTag.id)) {
            holder.imgSele.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the mark's space, so names line up whether or not a
            // row is marked.
            holder.imgSele.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The receiver gets a JSON copy of the tag rather than the object itself.
                SelectTag.onItemSelect(new Gson().toJson(dataTag));
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataTagList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        ImageView imgSele;
        public ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txt_codeName);
            imgSele = itemView.findViewById(R.id.img_sele);
        }
    }

    public void setSeachList(List<DataTag> dataTagList) {
        this.dataTagList = dataTagList;
        notifyDataSetChanged();
    }


}
