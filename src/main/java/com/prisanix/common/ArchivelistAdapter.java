/*
 * Lists archived employees in a RecyclerView, one name per row, and lets the user reactivate or
 * permanently delete each one. Tapping a row opens a popup menu. Either choice sends a Retrofit
 * request built from the shared User's employer ID and auth token, while one progress dialog
 * covers the screen. Only a successful response changes the list. A delete removes the row at
 * once. An activation first waits for the user to confirm a dialog, then moves the returned
 * employee into ActiveFragment's static list and raises the static reload flags of
 * EmployeeListFragment and ActiveFragment.
 */
package com.prisanix.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prisanix.common.model5.ArchivedEmployee;
import com.prisanix.common.model6.Active;
import com.prisanix.common.model7.Delete;
import com.prisanix.common.retrofit.Apiclient;
import com.prisanix.common.retrofit.Apiinterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArchivelistAdapter extends RecyclerView.Adapter<ArchivelistAdapter.ArchiveViewHolder> {
    Context context;
    boolean reddotvisible;
    com.prisanix.common.model8.Employee employee1;
    List<ArchivedEmployee> archivedEmployees;
    User user;
    /**
     * One progress dialog is shared by every row. It is shown before each request and dismissed in
     * every response and failure branch.
     */
    private ProgressDialog mSpinnerDialog;

    /**
     * Keeps the caller's list itself rather than a copy, so removals made here also change that
     * list. The reddot flag is only stored.
     */
    public ArchivelistAdapter(Context context, List<ArchivedEmployee> list, boolean reddot, User user) {
        this.context = context;
        this.archivedEmployees=list;
        this.reddotvisible = reddot;
        this.user = user;

        // The progress dialog needs a context, so with a null context it stays null.
        if (context != null) {
            mSpinnerDialog = new ProgressDialog(context);
        }

    }

    @Override
    public ArchiveViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {


        // attachToRoot is false because RecyclerView adds the row view to its parent itself. The
        // parent is still passed so the row's layout parameters are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.archive_list_view, viewGroup, false);
        return new ArchiveViewHolder(view);


    }

    @Override
    public void onBindViewHolder(@NonNull ArchiveViewHolder archiveViewHolder, int i) {

        // Replaces the user given to the constructor with the current singleton on every bind, so
        // requests use the latest employer ID and token.
        user = User.getInstance();

        archiveViewHolder.active_name.setText(archivedEmployees.get(i).getEmployeeName());
        // The whole row is the click target; the more icon only anchors the popup.
        archiveViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PopupMenu popup = new PopupMenu(context, archiveViewHolder.more);
                popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        if (item.getItemId() == R.id.activemenu) {

                            mSpinnerDialog.setMessage("Please wait..");
                            mSpinnerDialog.show();

                            Apiinterface apiinterface = Apiclient.getApiClient().create(Apiinterface.class);
                            // The item is captured now so the success handler can find it by
                            // identity later. By then other removals may have shifted positions,
                            // and the bound position i could point at a different employee.
                            final ArchivedEmployee target = archivedEmployees.get(i);
                            // The arguments are two header values, the employer ID, the auth token
                            // and the archived employee's id.
                            retrofit2.Call<Active> call = apiinterface.activate("application/json;charset=UTF-8","application/json",
                                    user.employer.getEmployerID(),user.AuthToken,archivedEmployees.get(i).getId());

                            call.enqueue(new Callback<Active>() {
                                @Override
                                public void onResponse(Call<Active> call, Response<Active> response) {
                                    if (response.isSuccessful()) {
                                        mSpinnerDialog.dismiss();

                                        // Activation is applied only after the user taps OK. The
                                        // dialog is not cancelable, so a back press cannot close
                                        // it without the list update.
                                        final Dialog dialog = new Dialog(context);
                                        dialog.setContentView(R.layout.active_confirm_dialoge);
                                        dialog.setCancelable(false);
                                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                        TextView ok = dialog.findViewById(R.id.ok);
                                        ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {


                                                // Adds the employee object returned by the server,
                                                // not the archived record, to ActiveFragment's
                                                // static list, and raises both static reload flags.
                                                com.prisanix.common.model8.Employee employee = response.body().getEmployee();
                                                ActiveFragment.employeelist.add(employee);
                                                EmployeeListFragment.isReloadEmployee = true;
                                                ActiveFragment.isactiveReloadEmployee = true;
                                                // indexOf(target) gives the row's current position.
                                                // If the row is already gone, indexOf returns -1 and
                                                // removeItem leaves the list unchanged.
                                                removeItem(archivedEmployees.indexOf(target));
                                                notifyDataSetChanged();
                                                dialog.dismiss();

                                            }
                                        });

                                        dialog.show();


                                        // The popup closes as soon as the confirm dialog appears,
                                        // before the user taps OK.
                                        popup.dismiss();

                                    } else {
                                        mSpinnerDialog.dismiss();
                                        popup.dismiss();
                                        // Prefixing an empty string makes the status message a
                                        // String even when it is null.
                                        Toast.makeText(context,""+response.message(),Toast.LENGTH_SHORT).show();
                                    }

                                }

                                @Override
                                public void onFailure(Call<Active> call, Throwable t) {
                                    mSpinnerDialog.dismiss();
                                    popup.dismiss();
                                    Toast.makeText(context,"fail",Toast.LENGTH_SHORT).show();
                                }
                            });

                        }

                        else if(item.getItemId() == R.id.delete){
                            // Delete asks for confirmation first, and nothing is sent unless the
                            // user picks Yes.
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                            builder1.setTitle("Delete Employee");
                            builder1.setMessage("Are you sure you want to delete "+archivedEmployees.get(i).getEmployeeName() +"? You cannot revert this operation.");
                            builder1.setPositiveButton(
                                    "Yes",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                            mSpinnerDialog.setMessage("Please wait..");
                                            mSpinnerDialog.show();

                                            Apiinterface apiinterface = Apiclient.getApiClient().create(Apiinterface.class);
                                            // Captured for the same reason as in activation: the
                                            // success handler removes the employee by identity,
                                            // not by the bound position.
                                            final ArchivedEmployee target = archivedEmployees.get(i);
                                            retrofit2.Call<Delete>  call = apiinterface.delete("application/json;charset=UTF-8","application/json",
                                                    user.employer.getEmployerID(),user.AuthToken,archivedEmployees.get(i).getId());


                                            call.enqueue(new Callback<Delete>() {
                                                @Override
                                                public void onResponse(Call<Delete> call, Response<Delete> response) {

                                                    if(response.isSuccessful()){
                                                        // dialog is the confirmation alert passed to this
                                                        // Yes handler, not the progress dialog.
                                                        dialog.dismiss();
                                                        mSpinnerDialog.dismiss();
                                                        popup.dismiss();
                                                        removeItem(archivedEmployees.indexOf(target));
                                                        notifyDataSetChanged();

                                                    }
                                                    else{
                                                        mSpinnerDialog.dismiss();
                                                        popup.dismiss();
                                                        Toast.makeText(context,""+response.message(),Toast.LENGTH_SHORT).show();
                                                    }

                                                }

                                                @Override
                                                public void onFailure(Call<Delete> call, Throwable t) {
                                                    mSpinnerDialog.dismiss();
                                                    popup.dismiss();
                                                    Toast.makeText(context,"fail",Toast.LENGTH_SHORT).show();

                                                }
                                            });

                                        }
                                    });

                            // No closes both the alert and the popup without sending any request.
                            builder1.setNegativeButton(
                                    "No",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                            popup.dismiss();


                                        }
                                    });

                            builder1.create();
                            builder1.show();



                        }

                        return true;
                    }
                });
                popup.show();
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts the live list, so the count shrinks as removeItem deletes entries.
        return archivedEmployees.size();
    }
    /**
     * Holds the two row views, found once per inflated row: the name text and the more icon used
     * as the popup anchor.
     */
    public class ArchiveViewHolder extends RecyclerView.ViewHolder {
        TextView active_name;
        ImageView more;


        public ArchiveViewHolder(@NonNull View itemView) {
            super(itemView);
            active_name = itemView.findViewById(R.id.active_name);
            more = itemView.findViewById(R.id.more);

        }
    }

    /**
     * Removes and returns the employee at position and animates that row out. An invalid position
     * such as -1 makes get throw. The empty catch then leaves the list unchanged, and the method
     * returns null.
     */
    public ArchivedEmployee removeItem(int position) {
        ArchivedEmployee archivedEmployee1 =null;
        try{
            archivedEmployee1 = archivedEmployees.get(position);
        archivedEmployees.remove(position);
        notifyItemRemoved(position);}catch (Exception e){

        }
        return archivedEmployee1;
    }

}
