/*
 * Shows a three-row help menu and opens a screen for the tapped row: demo videos, feedback, or
 * defect report. The labels come from listItems, while CustomAdapter picks each row's start icon
 * by position. The label order therefore has to stay in step with the icon checks and with the
 * click handler's position checks. The up button finishes the activity.
 */
package com.prisanix.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class HelpSupportActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_support);

        setTitle("Help/Support");
        // getSupportActionBar() is non-null only when the activity's theme provides an action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

// Create list view
        ListView listView = findViewById(R.id.listView);

// Create data
        ArrayList<String> listItems = new ArrayList<>();
        // Order matters here: positions 0, 1 and 2 decide both the start icon in CustomAdapter and
        // the screen the click listener opens.
        listItems.add("Demo Videos");
        listItems.add("Send Us Feedback");
        listItems.add("Report a Defect");

// Create custom adapter
        CustomAdapter adapter = new CustomAdapter(listItems);
        listView.setAdapter(adapter);

// Set click listener
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Handle item click
                if (position == 0) {
                    // Each position opens its own screen, and a position past 2 does nothing.
                    Intent intent = new Intent(HelpSupportActivity.this,DemoVideosGridActivity.class);
                    startActivity(intent);

                }else if(position == 1){
                    Intent intent = new Intent(HelpSupportActivity.this,SendFeedbackActivity.class);
                    startActivity(intent);
                }else if(position == 2){
                    Intent intent = new Intent(HelpSupportActivity.this,ReportDefectActivity.class);
                    startActivity(intent);
                }

            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled. Every other item is reported as not handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return false;
    }
    /**
     * Binds each label into help_support_list_item with a fixed trailing arrow and a start icon
     * chosen by position.
     */
    private class CustomAdapter extends ArrayAdapter<String> {
        public CustomAdapter(ArrayList<String> list) {
            super(HelpSupportActivity.this, R.layout.help_support_list_item, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates only when no recycled row is given. For positions 0 to 2, a reused row has
            // its text and both icons reset below, so nothing stale shows.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.help_support_list_item, parent, false);
            }

            String item = getItem(position);

            // Set list item text
            TextView textView = convertView.findViewById(R.id.itemTextView);
            textView.setText(item);

            // Set indicator icon
            ImageView indicatorIcon = convertView.findViewById(R.id.indicatorIcon);
            indicatorIcon.setImageResource(R.drawable.ic_action_next_item_dark);

            // Set start icon
            ImageView startIcon = convertView.findViewById(R.id.startIcon);
            // Set icons for specific positions
            if (position == 0) {
                startIcon.setImageResource(R.drawable.demo_video); // Icon for position 0
            } else if (position == 1) {
                startIcon.setImageResource(R.drawable.ic_envelop); // Icon for position 1
            } else if (position == 2) {
                startIcon.setImageResource(R.drawable.bug); // Icon for position 2
            }

            return convertView;
        }
    }
}
