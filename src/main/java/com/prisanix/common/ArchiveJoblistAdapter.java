/*
 * Binds job-code entities to rows that show each tagName and lets the user reactivate one. Tapping
 * a row opens a popup menu anchored on the row's more icon. Choosing the activate item shows the
 * adapter's spinner and enqueues a Retrofit activateJob call with the entity's id. On success a
 * non-cancelable dialog confirms the activation, and its OK button sets
 * ActiveJobFragment.isactiveReloadEmployee and removes the entity from the list. On an error
 * response or a failure, the spinner and popup close and a toast appears.
 */
package com.prisanix.common;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prisanix.common.model6.Active;
import com.prisanix.common.retrofit.Apiclient;
import com.prisanix.common.retrofit.Apiinterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArchiveJoblistAdapter extends RecyclerView.Adapter<ArchiveJoblistAdapter.ArchiveViewHolder> {

    Context context;
    /**
     * This is the list object passed in by the fragment, so removeItem removes from that same
     * list.
     */
    List<Entity> entitys;
    com.prisanix.common.model8.Employee employee1;
    boolean reddotvisible;
    User user;

    /**
     * One spinner per adapter, reused by the activation request of every row.
     */
    private ProgressDialog mSpinnerDialog;
    public ArchiveJoblistAdapter(Context context, List<Entity> entitys, boolean reddotvisible, User user) {
        this.context = context;
        this.entitys = entitys;
        this.reddotvisible = reddotvisible;
        this.user = user;

        // The spinner is created only when a context is given.
        if (context != null) {
            mSpinnerDialog = new ProgressDialog(context);
        }
    }

    @NonNull
    @Override
    public ArchiveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.archive_list_view, parent, false);
        return new ArchiveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ArchiveViewHolder holder, int position) {
        // Only the name is bound here; the click handler looks the entity up again by its current
        // position.
        final Entity entity = entitys.get(position);

        holder.active_name.setText(entity.tagName);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The popup is anchored on the row's more icon, though the whole row receives the
                // click.
                PopupMenu popup = new PopupMenu(context, holder.more);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.popup_menu_activate, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        // Other menu items do nothing but are still reported as handled by the
                        // return below.
                        if (item.getItemId() == R.id.activemenu) {
                            mSpinnerDialog.setMessage("Please wait..");
                            mSpinnerDialog.show();
                            Apiinterface apiinterface2 = Apiclient.getApiClient().create(Apiinterface.class);
                            // Uses the holder's adapter position at click time rather than the
                            // bound position, so after earlier removals the request still targets
                            // the entity now shown in this row.
                            final Entity target = entitys.get(holder.getAdapterPosition());
                            Call<Active> call2 = apiinterface2.activateJob("application/json;charset=UTF-8", "application/json", user.employer.getEmployerID(), user.AuthToken, target.id);


                            // A one-element array gives the inner callback a slot it can write,
                            // because locals captured by inner classes must be effectively final.
                            final String[] tagname = new String[1];

                            call2.enqueue(new Callback<Active>() {
                                @Override
                                public void onResponse(Call<Active> call, final Response<Active> response) {
                                    if (response.isSuccessful()) {
                                        mSpinnerDialog.dismiss();
                                        // The entity captured at click time is used once the
                                        // response arrives, after the network round trip.
                                        tagname[0] = target.tagName;
                                        final Dialog dialog = new Dialog(context);
                                        dialog.setContentView(R.layout.active_confirm_dialoge);
                                        // Not cancelable, so the list changes only when OK is
                                        // tapped.
                                        dialog.setCancelable(false);
                                        TextView Confirm = (TextView) dialog.findViewById(R.id.ok);
                                        TextView confirmTextView = (TextView) dialog.findViewById(R.id.confirmTextView);
                                        confirmTextView.setText(tagname[0] + " has been\n" +
                                                "successfully activated.\n");

                                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                                        Confirm.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {


                                                Active activate = response.body();
                                                // The static flag on ActiveJobFragment is set before
                                                // the row is removed.
                                                ActiveJobFragment.isactiveReloadEmployee = true;
                                                // Looks the entity up again with indexOf because
                                                // rows may have moved during the request; for a list
                                                // [A, B, C] with target B, index 1 is removed,
                                                // leaving [A, C].
                                                removeItem(entitys.indexOf(target));
                                                // Rebinds every row after the single-item removal
                                                // notice.
                                                notifyDataSetChanged();
                                                dialog.dismiss();
                                            }
                                        });
                                        dialog.show();
                                        popup.dismiss();
                                    } else {
                                        mSpinnerDialog.dismiss();
                                        popup.dismiss();
                                        // Appending an empty string makes the HTTP status message
                                        // a String, and a null message becomes "null".
                                        Toast.makeText(context, response.message() + "", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<Active> call, Throwable t) {
                                    mSpinnerDialog.dismiss();
                                    popup.dismiss();
                                    Toast.makeText(context, "fail", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                        // Returning true marks the menu click as consumed for every item.
                        return true;
                    }
                });
                popup.show();
            }
        });


    }

    @Override
    public int getItemCount() {
        return entitys.size();
    }

    /**
     * Returns the removed entity, or null when the position is out of range, such as -1 from
     * indexOf; the exception is swallowed and no change is notified.
     */
    public Entity removeItem(int position) {
        Entity entity2 = null;
        try {
            entity2 = entitys.get(position);
            entitys.remove(position);
            notifyItemRemoved(position);
        } catch (Exception e) {

        }
        return entity2;
    }

    public class ArchiveViewHolder extends RecyclerView.ViewHolder {
        TextView active_name;
        ImageView more;

        /**
         * Looks up the name text and the more icon once for each inflated row view.
         */
        public ArchiveViewHolder(@NonNull View itemView) {
            super(itemView);
            active_name = (TextView) itemView.findViewById(R.id.active_name);
            more = (ImageView) itemView.findViewById(R.id.more);
        }
    }
}
