/*
 * Builds a fixed list of five videos, each with a player URL, a title and the same thumbnail
 * drawable, and hands it to GridAdapter on a two-span grid. The list is rebuilt on each onCreate,
 * and nothing loads it from the network.
 */
package com.prisanix.common;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.prisanix.common.databinding.ActivityDemoVideosGridBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The demo videos of Help & support as a two-column grid. GridAdapter opens the tapped video in
 * VideoActivity.
 */
public class DemoVideosGridActivity extends AppCompatActivity {

    private ActivityDemoVideosGridBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDemoVideosGridBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Demo Videos");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The same videos the app's other demo links play.
        List<VideoItem> videos = new ArrayList<>();
        // The order of the adds is the order on screen, filled row by row: the first two videos in
        // row one, the next two in row two, and "Time off" alone in row three.
        videos.add(new VideoItem("https://player.vimeo.com/video/1057262074?h=96b8fdd940", "Employer demo", R.drawable.demo_video));
        videos.add(new VideoItem("https://player.vimeo.com/video/1057261745?h=84d8dfb9a7", "Employee demo", R.drawable.demo_video));
        videos.add(new VideoItem("https://player.vimeo.com/video/584370502?h=c5cb4eab44", "Add employee", R.drawable.demo_video));
        videos.add(new VideoItem("https://player.vimeo.com/video/590691544?h=c3de7bf0a0", "Job list", R.drawable.demo_video));
        videos.add(new VideoItem("https://player.vimeo.com/video/828886019", "Time off", R.drawable.demo_video));

        // Two spans means five items take three rows, and the last row has one filled cell.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.setAdapter(new GridAdapter(this, videos));
    }

    /**
     * android.R.id.home is the up arrow enabled above; finishing returns to whatever screen opened
     * this one.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
