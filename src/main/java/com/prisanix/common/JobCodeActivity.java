/*
 * Shows job codes under two tabs, Active and Archive, by swapping a fragment into one frame
 * layout, and offers an add action in the menu. onCreate builds the tabs and commits the active
 * fragment as the starting content. It then attaches a listener that replaces the fragment and
 * tints the tab icons whenever the selection changes.
 */
package com.prisanix.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.prisanix.common.base_activity.BaseActivity;
import com.prisanix.util.PrisaNixAsyncTask;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class JobCodeActivity extends BaseActivity {

    private RecyclerView.Adapter mAdapter;
    private static final String TAG = "JobCodeActivity";
    Context context;
    FrameLayout layout_2;

    PrisaNixAsyncTask mPrisaNixAsyncTask;
    private TextView mEmptyTextView;
    User mUser = User.getInstance();
    private RecyclerView mRecyclerView;
    TabLayout tabLayout;

    private RecyclerView.LayoutManager mLayoutManager;

    private List<Entity> jobcodeList = new ArrayList<>();
    /**
     * Holds whichever fragment was last placed in the frame; each tab change overwrites it with a
     * new instance.
     */
    Fragment fragment = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jobcode);

        tabLayout = findViewById(R.id.jobTabLayout);

        layout_2 = findViewById(R.id.layoutFrameLayout);

        context = JobCodeActivity.this;

        tabLayout.addTab(tabLayout.newTab().setText("Active").setIcon(R.drawable.ic_active));
        tabLayout.addTab(tabLayout.newTab().setText("Archive").setIcon(R.drawable.ic_archive));


        // The listener is attached below, after the first tab is already selected, so this commit
        // supplies the starting content instead of a selection event.
        fragment = new ActiveJobFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.layoutFrameLayout, fragment);
        transaction.commit();


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                final int color = ContextCompat.getColor(JobCodeActivity.this, R.color.select_item);
                // Both tabs are created with icons, so requireNonNull only throws for a tab added
                // without one.
                Objects.requireNonNull(tab.getIcon()).setColorFilter(color, PorterDuff.Mode.SRC_IN);

                int tabPosition = tab.getPosition();

                // Position 0 maps to the active list and 1 to the archive; any other position
                // falls back to the active list.
                switch (tabPosition) {
                    case 0:
                        fragment = new ActiveJobFragment();

                        break;
                    case 1:
                        fragment = new ArchiveJobFragment();
                        break;
                    default:
                        fragment = new ActiveJobFragment();

                }
                // replace removes the current fragment from the frame, so only one list shows at a
                // time.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.layoutFrameLayout, fragment);
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

                transaction.commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                final int color = ContextCompat.getColor(JobCodeActivity.this, R.color.unselect_item);
                Objects.requireNonNull(tab.getIcon()).setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }

            // Reselecting the current tab keeps the existing fragment rather than rebuilding it.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.business_jobcode_menu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the add item is handled here; every item, including this one, still passes to the
        // superclass and its result is returned.
        if (item.getItemId() == R.id.jobcode_add) {
            Intent intent = new Intent(this, JobCodeDetailsActivity.class);
            // Unlike a row click in JobCodesAdapter, this passes only the list under "entity",
            // with no job code details or position.
            intent.putExtra("entity", new Gson().toJson(jobcodeList));
            startActivities(new Intent[]{intent});
        }
        return super.onOptionsItemSelected(item);
    }
}
