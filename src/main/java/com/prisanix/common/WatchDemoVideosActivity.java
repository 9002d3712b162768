/*
 * Shows a demo menu with the action bar hidden. Each of its two panels logs a named Amplitude
 * event and then opens VideoPlayerActivity with a fixed video address: one panel is the employer
 * demo, the other the employee demo. The back button finishes the screen.
 */
package com.prisanix.common;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.amplitude.api.Amplitude;

public class WatchDemoVideosActivity extends AppCompatActivity {

    private ImageButton backButton;
    private LinearLayout demoEmployers, demoEmployees;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_watch_demo_videos);

        backButton = findViewById(R.id.backButton);
        demoEmployers = findViewById(R.id.demo_employers);
        demoEmployees = findViewById(R.id.demo_employees);

        // Only finishes this activity, returning to whatever screen opened it.
        backButton.setOnClickListener(v -> finish());

        demoEmployers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event name is logged on every tap, before the player is started, so
                // analytics counts taps and not completed views.
                Amplitude.getInstance().logEvent("View employer demo");
                VideoPlayerActivity.start(WatchDemoVideosActivity.this, "https://player.vimeo.com/video/1057262074?h=96b8fdd940");
            }
        });
        demoEmployees.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Amplitude.getInstance().logEvent("View employee demo");
                VideoPlayerActivity.start(WatchDemoVideosActivity.this, "https://player.vimeo.com/video/1057261745?h=84d8dfb9a7");
            }
        });
    }
}
