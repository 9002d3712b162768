/*
 * Shows each employee's name in a RecyclerView row and opens Active_detail_Activity for the tapped
 * employee, passing its id, its row position and the employee object. The backing list is a static
 * field that each constructor call overwrites, so every instance of the adapter reads the most
 * recently supplied list, and removeItem edits that shared list.
 */
package com.prisanix.common;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prisanix.common.activedetails.Active_detail_Activity;

import java.util.List;

public class Active_list_Adapter extends RecyclerView.Adapter<Active_list_Adapter.ActiveHolder> {

    public static List<com.prisanix.common.model8.Employee> name;
    Context context;
    boolean reddotvisible;
    Fragment parentFragment;

    public Active_list_Adapter(Context context, Fragment parentFragment, List<com.prisanix.common.model8.Employee> name, boolean reddotvisible) {
        this.context = context;
        Active_list_Adapter.name = name;
        this.reddotvisible = reddotvisible;
        this.parentFragment = parentFragment;
    }

    @Override
    public ActiveHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activelist_view, parent, false);

        return new ActiveHolder(view);

    }

    @Override
    public void onBindViewHolder(ActiveHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at tap time rather than taken from the bound position, which can be stale
                // after removals; NO_POSITION means the row is leaving the list.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                Intent intent = new Intent(context, Active_detail_Activity.class);
                // With an empty list the activity still starts, only without extras.
                if (name.size()>0)
                {
                    intent.putExtra("id", name.get(position).getId());
                    intent.putExtra("position" , position);
                    // The cast throws ClassCastException unless Employee implements Parcelable.
                    intent.putExtra("employee" , (Parcelable) name.get(position));
                }

                context.startActivity(intent);



            }
        });

        holder.active_name.setText(name.get(position).getEmployeeName());


    }


    public class ActiveHolder extends RecyclerView.ViewHolder{

        TextView  active_name;

        public ActiveHolder(View itemView) {
            super(itemView);

            active_name = (TextView) itemView.findViewById(R.id.active_name);

        }
    }

    @Override
    public int getItemCount() {
        return name.size();
    }


    /**
     * Returns the removed employee and animates its removal; an out-of-range position throws in
     * get, is swallowed by the catch, leaves the list unchanged and returns null.
     */
    public com.prisanix.common.model8.Employee removeItem(int position) {
        com.prisanix.common.model8.Employee employee = null;

        try {
            employee = name.get(position);
            name.remove(position);

            notifyItemRemoved(position);
        } catch (Exception ignored) {
        }

        return employee;
    }
}
