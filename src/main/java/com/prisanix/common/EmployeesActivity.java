/*
 * Employee list screen with two tabs, Active and Archive. Each tab selection tints the tab icons
 * and replaces the fragment in the R.id.layout container. The Active fragment is placed by hand on
 * creation. onResume re-tints whichever tab is selected, because the tab that is selected at start
 * never passes through the listener.
 */
package com.prisanix.common;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.prisanix.common.base_activity.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public class EmployeesActivity extends BaseActivity {

    TabLayout tabLayout;
    FrameLayout layout_2;
    Context context;
    Fragment fragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employees);

        tabLayout = findViewById(R.id.tablayout1);
        layout_2 = findViewById(R.id.layout);

        context = this;
        tabLayout.addTab(tabLayout.newTab().setText("Active").setIcon(R.drawable.ic_active));
        tabLayout.addTab(tabLayout.newTab().setText("Archive").setIcon(R.drawable.ic_archive));


        // The first tab is selected as it is added, before the listener exists, so its fragment is
        // put in here directly.
        fragment = new ActiveFragment();
        FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();
        ft2.replace(R.id.layout, fragment);
        ft2.commit();


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {

                int tabIconColor = ContextCompat.getColor(EmployeesActivity.this, R.color.select_item);
                Objects.requireNonNull(tab.getIcon()).setColorFilter(tabIconColor, PorterDuff.Mode.SRC_IN);
                // Position 0 is Active and 1 is Archive. Any other position falls back to Active,
                // so the container is never left with a stale fragment.
                switch (tab.getPosition()) {
                    case 0:
                        fragment = new ActiveFragment();
                        break;
                    case 1:
                        fragment = new ArchiveFragment();
                        break;

                    default:
                        fragment = new ActiveFragment();
                        break;

                }

                FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();
                ft2.replace(R.id.layout, fragment);
                ft2.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                ft2.commit();


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int tabIconColor = ContextCompat.getColor(EmployeesActivity.this, R.color.unselect_item);
                // Resets the tab being left to the unselected colour.
                Objects.requireNonNull(tab.getIcon()).setColorFilter(tabIconColor, PorterDuff.Mode.SRC_IN);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tints the currently selected tab as selected on every resume.
        int tabIconColor2 = ContextCompat.getColor(this, R.color.select_item);
        // Both tabs exist and have icons, so the selected position is 0 or 1. This re-tints the
        // selected tab, including the first tab, whose icon the listener never coloured.
        tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getIcon().setColorFilter(tabIconColor2, PorterDuff.Mode.SRC_IN);
    }
}
