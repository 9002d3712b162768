/*
 * Lists the employees assigned to a job code, marks the primary one, and removes an employee when
 * their row's delete icon is long pressed. Removal first reports the employee id through
 * SelectEmpDelete, then removes the row from mData and tells RecyclerView about it. A short tap
 * only shows a Snackbar hint about long pressing.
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

import com.prisanix.common.Employee;
import com.prisanix.common.Fragments.interfaces.SelectEmpDelete;
import com.prisanix.common.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

public class JobCodeAssignedEmployeesAdapter extends RecyclerView.Adapter<JobCodeAssignedEmployeesAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Public and not copied, so removals made here also change the caller's list.
     */
    public List<Employee> mData;
    private SelectEmpDelete selectEmpDelete;

    public JobCodeAssignedEmployeesAdapter(Context context, List<Employee> data, SelectEmpDelete selectEmpDelete) {
        mContext = context;
        mData = data;
        this.selectEmpDelete = selectEmpDelete;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Replaces the context given to the constructor with the parent's context, which is then
        // used for inflation.
        mContext = parent.getContext();

        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.activity_business_location_assigned_employee_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final Employee employee = mData.get(position);

        // The primary flag only changes the label, by adding " (Primary)".
        if (employee.isFlagedPrimary) {
            holder.mTextViewAssignedEmployee.setText(employee.name + " (Primary)");
        } else {
            holder.mTextViewAssignedEmployee.setText(employee.name);
        }
        holder.mImageViewAssignedEmployeeDelete.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                selectEmpDelete.selectEmpDelete(employee.id);
                mData.remove(position);
                // After the removal, rows from this position onward are marked changed so their
                // bindings are refreshed for the shifted positions.
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, mData.size());
                // Returning true consumes the long press, so the click listener does not
                // run on release and no hint shows after the removal.
                return true;
            }
        });

        holder.mImageViewAssignedEmployeeDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hint is tied to the tapped icon's view, so it shows within that screen.
                Snackbar.make(v, "LONG PRESS will remove the record", Snackbar.LENGTH_SHORT)
                        .show();
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextViewAssignedEmployee;
        public ImageView mImageViewAssignedEmployeeDelete;

        public ViewHolder(View itemView) {
            super(itemView);

            mTextViewAssignedEmployee = itemView.findViewById(R.id.textView_assigned_employee_row);
            mImageViewAssignedEmployeeDelete = itemView.findViewById(R.id.imageView_assigned_employee_row_delete);
        }
    }


}
