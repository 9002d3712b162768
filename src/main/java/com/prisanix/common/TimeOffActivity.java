/*
 * Hosts two tabs, a time off request form and totals, that share one frame. The request fragment
 * is shown first. Each tab selection builds a new fragment and replaces the frame's content, so a
 * fragment's state is not kept between switches. openFragments does not add to the back stack, so
 * back normally finishes the activity.
 */
package com.prisanix.common;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.prisanix.common.Fragments.TimeoffFragment;
import com.prisanix.common.Fragments.TotalsFragment;
import com.prisanix.common.base_activity.BaseActivity;
import com.google.android.material.tabs.TabLayout;

public class TimeOffActivity extends BaseActivity {

    TabLayout tabLayout;
    FrameLayout layout_2;
    Context context;
    Fragment fragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_off);
        tabLayout = (TabLayout) findViewById(R.id.tablayout1);
        layout_2 = (FrameLayout) findViewById(R.id.layout);
        context = this;


        tabLayout.addTab(tabLayout.newTab().setText("Time off Request"));
        tabLayout.addTab(tabLayout.newTab().setText("Totals"));

        // The first tab is selected before the listener is attached, so no selection callback
        // fires and the first fragment must be opened here.
        fragment=new TimeoffFragment();
            openFragments(fragment);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Position 1 is "Totals"; any other position shows the request form.
                if(tab.getPosition()==1)
                    fragment = new TotalsFragment();
                else
                    fragment = new TimeoffFragment();

                openFragments(fragment);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }
    public void openFragments( Fragment f)
    {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The replace is not added to the back stack, so these switches never raise the back stack
        // count.
        transaction.replace(R.id.layout, f);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }
    @Override
    public void onBackPressed() {
        // An empty back stack finishes the activity; otherwise one entry is popped.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            finish();
        } else {
            // Otherwise, pop from the back stack
            super.onBackPressed();
        }
    }
}
