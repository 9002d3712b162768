/*
 * Shows VideoItem entries in a RecyclerView, with one tile per item showing a title and an image
 * resource. Tapping a tile starts VideoActivity with the item's URL and title as extras and
 * isHelpSupport set to true. The list is kept as passed, so getItemCount follows the caller's
 * list.
 */
package com.prisanix.common;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class GridAdapter extends RecyclerView.Adapter<GridAdapter.ViewHolder> {

    private Context context;

    private  List<VideoItem> videoUrls;

    public GridAdapter(Context context,List<VideoItem> videoUrls) {
        this.context = context;
        this.videoUrls = videoUrls;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.video_grid_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // youtubeVideoUrl holds getTitle(), the text shown on the tile and sent as the videoTitle
        // extra.
        String youtubeVideoUrl  = videoUrls.get(position).getTitle();
        String videoUrl = videoUrls.get(position).getUrl();
        holder.titleTxtView.setText(youtubeVideoUrl);

        holder.imageView.setImageResource(videoUrls.get(position).getImageResourceId());

        // A new listener is set on each bind, so the captured URL and title always match this
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,VideoActivity.class);
                intent.putExtra("videourl",videoUrl);
                intent.putExtra("videoTitle",youtubeVideoUrl);
                intent.putExtra("isHelpSupport",true);
                context.startActivity(intent);
            }
        });
    }



    @Override
    public int getItemCount() {
        return videoUrls.size();
    }

    /**
     * Caches the child views of video_grid_item, so binding does not look them up again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        WebView webView;

        TextView titleTxtView;

        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            webView = itemView.findViewById(R.id.webView);
            titleTxtView = itemView.findViewById(R.id.title);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }
}
