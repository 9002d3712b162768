/*
 * Lists the same three help options in a RecyclerView, pairing each label with an icon in a
 * SupportOption and handing the list to SupportOptionsAdapter. prepareSupportOptions must run
 * before the adapter is built, because it creates the list the adapter receives.
 */
package com.prisanix.common;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class HelpSupportListActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private SupportOptionsAdapter adapter;
    private ArrayList<SupportOption> supportOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_support_list);

        setTitle("Help/Support");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.recyclerViewSupport);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        prepareSupportOptions();

        adapter = new SupportOptionsAdapter(supportOptions);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds a new list on each call and replaces the field. An adapter made earlier keeps the
     * list it was given.
     */
    private void prepareSupportOptions() {
        supportOptions = new ArrayList<>();

        supportOptions.add(new SupportOption("Demo Videos", R.drawable.demo_video));
        supportOptions.add(new SupportOption("Send Us Feedback", R.drawable.ic_envelop));
        supportOptions.add(new SupportOption("Report a Defect", R.drawable.bug));
    }
}
