/*
 * Shows the employee schedule screen: a tab strip whose child area holds either the user's own
 * schedule or, when the user may see coworkers, all schedules, plus an overflow popup menu.
 * onCreateView builds the tabs from the User singleton's permission flag, commits the first child
 * directly, then installs a tab listener that swaps the child on each selection. The overflow icon
 * opens a popup whose menu resource depends on the user's app mode and account state, and one
 * shared listener routes each chosen item to another screen, a logout, a subscription alert or the
 * host activity's first tab.
 */
package com.prisanix.common;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.prisanix.chat.ChatActivity;
import com.prisanix.common.Fragments.All_Schedules_Fragment;
import com.prisanix.common.Fragments.My_Schedule_Fragment;
import com.prisanix.common.util.Const;
import com.prisanix.exit.LogOutActivity;
import com.prisanix.util.Helper;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.List;

public class Schedule_Fragment extends Fragment {
    /**
     * Holds the child fragment last placed into R.id.layout; each tab selection replaces it with a
     * fresh instance, so child state is not kept across tab switches.
     */
    Fragment                fragment            = null;
    FrameLayout             layout_2;
    TabLayout               tabs_scheduleMain;
    /**
     * Read from the singleton once, when the fragment is constructed; the permission flag is
     * checked only in onCreateView, so later changes to it do not add or remove tabs.
     */
    User                    mUser               = User.getInstance();
    ImageView               menu_timeSheet_overflow;

    private View            mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mView               = inflater.inflate(R.layout.employee_schedule_tab, container, false);
        tabs_scheduleMain   = mView.findViewById(R.id.tabs_scheduleMain);
        layout_2            = mView.findViewById(R.id.layout);
        menu_timeSheet_overflow = mView.findViewById(R.id.menu_timeSheet_overflow);
        menu_timeSheet_overflow.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Exceptions from building or showing the popup are logged and swallowed so a
                    // tap on the overflow icon cannot crash the screen.
                    try {
                        View menuItemView = mView.findViewById(R.id.menu_timeSheet_overflow);
                        showPopup(menuItemView);
                    }
                    catch (Exception e) {
                        LogMetricsService.LogException("Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace()));
                    }
                }
            }
        );
        // addTab(tab, true) selects "My Schedule" in both branches, so it always sits at position
        // 0, and "All Schedules" exists only at position 1.
        if (mUser.SeeCoworkersScheduleAllowed) {
            tabs_scheduleMain.addTab(tabs_scheduleMain.newTab().setText("My Schedule"), true);
            tabs_scheduleMain.addTab(tabs_scheduleMain.newTab().setText("All Schedules"), false);
        }
        else {
            tabs_scheduleMain.addTab(tabs_scheduleMain.newTab().setText("My Schedule"), true);
        }
        // The tab listener is registered only after the tabs are added, so that first selection
        // fires no callback; this commit is what shows the initial child.
        fragment = new My_Schedule_Fragment();
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.layout, fragment);
        fragmentTransaction.commit();
        tabs_scheduleMain.addOnTabSelectedListener(
            new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Any position other than 1 means "My Schedule": position 0 gives
                    // My_Schedule_Fragment, and position 1, present only with coworker access,
                    // gives All_Schedules_Fragment.
                    if (tab.getPosition() != 1) {
                        fragment = new My_Schedule_Fragment();
                    }
                    else {
                        fragment = new All_Schedules_Fragment();
                    }
                    FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.layout, fragment);
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    fragmentTransaction.commit();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                // Tapping the already selected tab does nothing, so the current child and its
                // state stay in place.
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            }
        );
        return mView;
    }

    /**
     * Shared by every popup built in showPopup; returns true for each handled item id and false
     * otherwise, so unknown ids fall through to the menu's default handling.
     */
    private PopupMenu.OnMenuItemClickListener popupListener = new PopupMenu.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            int itemId = item.getItemId();
            if (itemId == R.id.menu_send_feedback) {
                Intent intent = new Intent(getActivity(), SendFeedbackActivity.class);
                startActivity(intent);
                return true;
            }
            if (itemId == R.id.menu_logout) {
                LogOutActivity.forceExit(getActivity());
                return true;
            }
            if (itemId == R.id.timeOff) {
                List<String>    subscriptionEnabled = mUser.subscription_enabledFeatures;

                // A null feature list counts as no access, so the alert branch runs rather than a
                // NullPointerException.
                if (subscriptionEnabled != null && subscriptionEnabled.contains("TIME_OFF")) {
                    Intent intent       = new Intent(getActivity(), TimeOffActivity.class);
                    startActivity(intent);
                }
                else {
                    // Called before the alert is built, and the alert is shown regardless of what
                    // this call does.
                    Const.checkSubscription(getContext());

                    AlertDialog.Builder builder     = new AlertDialog.Builder(getActivity());
                    builder.setMessage("You do not have access to time off because your employer did not purchase this feature.");
                    builder.setCancelable(true);
                    builder.setPositiveButton(
                        "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        }
                    );
                    AlertDialog alert_dialog    = builder.create();
                    alert_dialog.setTitle("Alert");
                    alert_dialog.setIcon(R.drawable.ic_launcher);
                    alert_dialog.show();
                }
                return true;
            }
            if (itemId == R.id.home) {
                // Casts the host activity to EmployeeMainActivity, so this item only works when
                // the fragment is hosted there; another host throws ClassCastException. It selects
                // the host's tab at index 0.
                TabLayout.Tab tab = ((EmployeeMainActivity)getActivity()).tabLayout.getTabAt(0);
                ((EmployeeMainActivity)getActivity()).tabLayout.selectTab(tab);
                return true;
            }
            if (itemId == R.id.menu_team_chat) {
                // requireActivity throws IllegalStateException if the fragment is detached, unlike
                // the getActivity calls above, which can return null.
                Intent teamChatIntent = new Intent(requireActivity(), ChatActivity.class);
                startActivity(teamChatIntent);
                return true;
            }
            return false;
        }
    };

    public void showPopup(View v) {
        PopupMenu   popup          = new PopupMenu(getContext(), v);
        popup.setOnMenuItemClickListener(popupListener);
        MenuInflater inflater       = popup.getMenuInflater();
        User         user           = User.getInstance();

        // Menu choice: "personal" mode picks one of two personal menus depending on whether
        // UsernameGenerate equals "accountCreated"; any other mode gets the business menu. appMode
        // and UsernameGenerate must be non-null or equals throws.
        if (user.appMode.equals("personal")) {
            if (!user.UsernameGenerate.equals("accountCreated")) {
                Helper.logInfo(getContext(), "personal, !accountCreated - don't show log options");
                inflater.inflate(R.menu.personal_employee_overflow_options, popup.getMenu());
            }
            else if (user.UsernameGenerate.equals("accountCreated")) {
                Helper.logInfo(getContext(), "personal accountCreated - don't show log options");
                inflater.inflate(R.menu.personal_employee_account_created_overflow_options, popup.getMenu());
            }
        }
        else {
            Helper.logInfo(getContext(), "business mode - don't show log options");
            inflater.inflate(R.menu.individual_overflow_options, popup.getMenu());
        }
        // Runs after whichever menu was inflated, so every one of the three menu resources must
        // define menu_team_chat; otherwise findItem returns null and this line throws.
        popup.getMenu().findItem(R.id.menu_team_chat).setVisible(false);
        popup.show();
    }
}
