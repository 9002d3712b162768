package com.prisanix.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prisanix.common.databinding.ActivityBusinessLocationAssignedEmployeeRowBinding;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

/**
 * Rows of the employees assigned to a business location. The list is the caller's own, so a long
 * press on a row's delete icon removes the employee from it; a short press only shows a hint.
 */
public class BusinessLocationAssignedEmployeesAdapter extends RecyclerView.Adapter<BusinessLocationAssignedEmployeesAdapter.ViewHolder> {
    private Context mContext;
    private List<Employee> mData;

    public BusinessLocationAssignedEmployeesAdapter(Context context, List<Employee> data) {
        mContext = context;
        mData = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ActivityBusinessLocationAssignedEmployeeRowBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Employee employee = mData.get(position);

        holder.binding.textViewAssignedEmployeeRow.setText(employee.name);

        holder.binding.imageViewAssignedEmployeeRowDelete.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The position is read at press time, so earlier removals are taken into account.
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    mData.remove(current);
                    notifyItemRemoved(current);
                }
                return true;
            }
        });

        holder.binding.imageViewAssignedEmployeeRowDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Snackbar.make(v, "LONG PRESS will remove the record", Snackbar.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ActivityBusinessLocationAssignedEmployeeRowBinding binding;

        public ViewHolder(ActivityBusinessLocationAssignedEmployeeRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
