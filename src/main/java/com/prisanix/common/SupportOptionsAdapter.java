/*
 * Binds a list of SupportOption rows, each an icon and a title, into a RecyclerView. Each row's
 * click handler switches on the title text. The three known titles show a short Toast, and any
 * other title does nothing.
 */
package com.prisanix.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class SupportOptionsAdapter extends RecyclerView.Adapter<SupportOptionsAdapter.SupportViewHolder> {

    /**
     * Held as passed in; later changes to the list appear only after the adapter is notified.
     */
    private ArrayList<SupportOption> supportOptions;

    public SupportOptionsAdapter(ArrayList<SupportOption> supportOptions) {
        this.supportOptions = supportOptions;
    }

    @NonNull
    @Override
    public SupportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the item_support_option.xml layout
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_support_option, parent, false);

        return new SupportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SupportViewHolder holder, int position) {
        SupportOption supportOption = supportOptions.get(position);

        holder.imageViewIcon.setImageResource(supportOption.getIconResourceId());
        holder.textViewTitle.setText(supportOption.getTitle());
        // Set on every bind, so a recycled row drops the previous option's handler and captures
        // this position's option.
        holder.itemView.setOnClickListener(view -> {
            Context context = view.getContext();
            // Titles must match these strings exactly, including case.
            switch (supportOption.getTitle()) {
                case "Report a Defect":
                    Toast.makeText(context, "Opening Defect Report", Toast.LENGTH_SHORT).show();
                    break;
                case "Demo Videos":
                    Toast.makeText(context, "Opening Demo Video", Toast.LENGTH_SHORT).show();
                    break;
                case "Send Us Feedback":
                    Toast.makeText(context, "Opening Feedback Form", Toast.LENGTH_SHORT).show();
                    break;
            }
        });
    }

    @Override
    public int getItemCount() {
        return supportOptions.size();
    }

    /**
     * Looks up the icon and title views once per holder so binding does not search the layout
     * again.
     */
    public static class SupportViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewIcon;
        TextView textViewTitle;

        public SupportViewHolder(@NonNull View itemView) {
            super(itemView);
            imageViewIcon = itemView.findViewById(R.id.imageViewIcon);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
        }
    }
}
