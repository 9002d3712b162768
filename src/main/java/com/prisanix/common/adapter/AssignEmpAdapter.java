/*
 * Shows a checklist of employees for one job code, where each row has an assign box and a primary
 * box tied to flags on the shared Employee objects. Binding reads the flags into the boxes. Each
 * click changes the flags and then calls notifyDataSetChanged, so every visible row is rebound
 * from the model. Being primary forces assignment, and unassigning clears primary. Before a row is
 * made primary, the job code list is scanned, and an employee who already holds a level-1
 * assignment under another job code is refused with a dialog.
 */
package com.prisanix.common.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prisanix.common.Employee;
import com.prisanix.common.Entity;
import com.prisanix.common.R;
import com.prisanix.util.Helper;
import com.google.gson.Gson;

import java.util.List;

public class AssignEmpAdapter extends RecyclerView.Adapter<AssignEmpAdapter.ViewHolder> {

    /**
     * Public and not copied, so the caller sees the flags that clicks change in these same
     * Employee objects.
     */
    public List<Employee> assignEmpList;
    /**
     * Job codes with their assigned entities, read only by the primary conflict check.
     */
    private List<Entity> jobcodeList;
    private Context context;
    /**
     * Tag name of the job code being edited. A level-1 entry under this code is not a conflict,
     * and the match ignores case.
     */
    private String curJCode;

    public AssignEmpAdapter(Context context, List<Employee> assignEmpList, List<Entity> jobcodeList, String curJCode) {
        this.assignEmpList = assignEmpList;
        this.jobcodeList = jobcodeList;
        this.context = context;
        this.curJCode = curJCode;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_assign_emp, parent, false);
        return new AssignEmpAdapter.ViewHolder(view);
    }

    private static final String TAG = "DataTagAdapter";

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final Employee employee = assignEmpList.get(position);
        holder.txtName.setText(employee.name);
        Log.d(TAG, "onBindViewHolder: ===============>>> " + new Gson().toJson(employee));

        if (employee.isFlagedPrimary) {
            holder.cbAssignEmpPrimary.setChecked(true);
            // Writes back to the model, so a primary employee counts as assigned even if the data
            // arrived with isAssign false.
            employee.isAssign = true;
        } else {
            holder.cbAssignEmpPrimary.setChecked(false);
        }

        if (employee.isAssign) {
            holder.cbAssignEmp.setChecked(true);
        } else {
            holder.cbAssignEmp.setChecked(false);
        }
        holder.cbAssignEmp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unassigning also drops primary, which keeps primary from existing without
                // assignment. Assigning leaves primary as it is.
                if (employee.isAssign) {
                    employee.isAssign = false;
                    employee.isFlagedPrimary = false;
                } else {
                    employee.isAssign = true;
                }
                // Rebinds all rows rather than only this one, so the checkbox states are redrawn
                // from the changed flags.
                notifyDataSetChanged();
            }
        });

        holder.cbAssignEmpPrimary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (employee.isFlagedPrimary) {
                    // Clearing primary leaves the employee assigned.
                    employee.isFlagedPrimary = false;
                    notifyDataSetChanged();

                } else {
                    // The click has already ticked the box, so it is reset here. It only becomes
                    // checked through the rebind after the flags are set.
                    holder.cbAssignEmpPrimary.setChecked(false);
                    boolean isExist = false;
                    String duplicatedName="";
                    String jobCodeName="";
                    // Look at the first level-1 (primary) assignment of each job code
                    for (int i=0;i < jobcodeList.size() && !isExist; i++){
                        for (int j=0; j< jobcodeList.get(i).assignedToEntities.size();j++){
                            // Only level 1 entries count. The break below stops at the first
                            // level-1 entry of each job code. The outer loop stops at the
                            // first conflict found.
                            if (((jobcodeList.get(i).assignedToEntities.get(j).level).intValue()) == 1){
                                // employee.id is a String and must parse as an integer, otherwise
                                // parseInt throws NumberFormatException. Example: if employee "42"
                                // is found at level 1 under "Cook" while curJCode is "Server",
                                // that is a conflict naming Cook. If curJCode is "cook", it is
                                // not.
                                if ((jobcodeList.get(i).assignedToEntities.get(j).assignedEzEntity.id).intValue() == Integer.parseInt(employee.id)) {
                                   if (jobcodeList.get(i).tagName.equalsIgnoreCase(curJCode)){
                                       isExist = false;
                                       break;
                                   }else {
                                       isExist = true;
                                       jobCodeName = jobcodeList.get(i).tagName;
                                       duplicatedName = jobcodeList.get(i).assignedToEntities.get(j).assignedEzEntity.employeeName;
                                   }

                                } else {
                                    // A primary held by a different employee does not concern
                                    // this employee.
                                }
                                break;
                            }
                        }
                    }
                    if (isExist){
                        // The dialog names the employee as stored in the job code entry and the
                        // job code that already holds them as primary. The flags stay unchanged.
                        Helper.showCustomAlertDialog(context, "You can not make this job a primary job for " + duplicatedName +
                                " because the employee already has " + jobCodeName + " assign as a primary job");
                    }else {
                        employee.isFlagedPrimary = true;
                        employee.isAssign = true;
                        notifyDataSetChanged();
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount()  {
        return assignEmpList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName ;
        CheckBox cbAssignEmp, cbAssignEmpPrimary;

        public ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txt_codeName);
            cbAssignEmp = itemView.findViewById(R.id.cb_assignEmp);
            cbAssignEmpPrimary = itemView.findViewById(R.id.cb_assignEmpPrimary);
        }
    }

    /**
     * Replaces the list used for display, such as with a search result, and redraws all rows.
     */
    public void setSeachList(List<Employee> empList) {
        this.assignEmpList = empList;
        notifyDataSetChanged();
    }


}
