/*
 * Binds a list of label strings to single-choice rows in a RecyclerView and reports a tap to
 * RestrictClockInActivity. Each bind checks a row only when its position equals selected_position.
 * A tap updates selected_position, rebinds the previously checked row and the tapped one, then
 * passes the tapped label on. The context must be that activity, because the tap casts it.
 */
package com.prisanix.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Single-choice rows for the early clock-in choices of RestrictClockInActivity. selected_position is the checked row (-1 for none);
 * tapping a row hands its label to the host's finishActiviy.
 */
public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.ViewHolder> {
    private Context mContext;
    private List<String> mOptions;
    /**
     * Being public, it can be preset from outside, so a row can be checked when the list first
     * binds.
     */
    public int selected_position = -1;

    public OptionAdapter(Context context, List<String> options) {
        mContext = context;
        mOptions = options;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The host's layout names no layout manager, so the rows are stacked here.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The platform's single-choice layout supplies a CheckedTextView with id text1, which
        // ViewHolder finds.
        View view = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final String option = mOptions.get(position);
        holder.mOption.setText(option);
        // Setting the check state on every bind keeps recycled views from showing a stale check.
        holder.mOption.setChecked(position == selected_position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeping previous lets the old row be rebound unchecked. Example: with row 0
                // checked, tapping row 3 refreshes rows 0 and 3. With -1 nothing old needs
                // refreshing.
                int previous = selected_position;
                // The holder's position at tap time is used, since it can differ from the position
                // it was bound at.
                selected_position = holder.getAdapterPosition();
                if (previous >= 0) {
                    notifyItemChanged(previous);
                }
                // After the rows refresh, the label captured at bind time goes to the host
                // activity.
                notifyItemChanged(selected_position);
                ((RestrictClockInActivity) mContext).finishActiviy(option);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mOptions.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CheckedTextView mOption;

        public ViewHolder(View itemView) {
            super(itemView);
            mOption = itemView.findViewById(android.R.id.text1);
        }
    }
}
