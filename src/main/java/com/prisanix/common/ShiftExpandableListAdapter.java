/*
 * Feeds an ExpandableListView where each group is a header string and its children are the
 * ShiftAndTimeoff entries stored under that header in a map. For each child, getChildView picks
 * times and a location from the entry. Employers and managers see pending values, and everyone
 * else sees published ones. The location id is resolved to a name through scheduleLocations, and
 * the result is laid out as one or two text lines depending on employeenameshow and team_mode. The
 * two setters swap data in place, and nothing here calls notifyDataSetChanged, so the caller must
 * refresh the list.
 */
package com.prisanix.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisanix.util.Helper;

import java.util.HashMap;
import java.util.List;

public class ShiftExpandableListAdapter extends BaseExpandableListAdapter {

    private Context _context;
    private String _userType;
    private List<Employee> _listEmployee;
    /**
     * Group order comes from this list; each entry is also the key into _listDataChild.
     */
    private List<String> _listDataHeader; // header titles
    /**
     * Searched by id for every shift child, so it must be non-null before a shift row is drawn.
     */
    List<ScheduleLocation> scheduleLocations;
    // child data in format of header title, child title
    private HashMap<String, List<ShiftAndTimeoff>> _listDataChild;
    /**
     * When true, every time and location goes into the first text line and the second line stays
     * empty.
     */
    boolean team_mode = false;
    /**
     * When true, the employer or manager check is skipped and the layout depends only on
     * team_mode.
     */
    boolean employeenameshow;

    public ShiftExpandableListAdapter(Context context, List<Employee> employeeList, String userType,
                                      List<String> listDataHeader,
                                      HashMap<String, List<ShiftAndTimeoff>> listChildData,
                                      List<Timeoff> listTimeoffData, List<ScheduleLocation> scheduleLocations, boolean team_mode, boolean
                                              employeenameshow) {
        this._context = context;
        this._userType = userType;
        this._listEmployee = employeeList;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        this.scheduleLocations = scheduleLocations;
        this.team_mode = team_mode;
        this.employeenameshow = employeenameshow;
    }

    public void setEmployeeList(List<Employee> employeeList) {
        _listEmployee = employeeList;
    }

    public void setScheduleLocations(List<ScheduleLocation> locationList) {
        this.scheduleLocations = locationList;
    }

    @Override
    public ShiftAndTimeoff getChild(int groupPosition, int childPosititon) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        ShiftAndTimeoff shiftOrTimeoff = getChild(groupPosition, childPosition);
        User.getInstance();
        String text;
        String text2 = "";
        // A non-null entry flagged as a shift takes this branch; every other entry is drawn as
        // time off.
        if (shiftOrTimeoff != null && shiftOrTimeoff.isShift()) {
            String startTimeStr, endTimeStr;
            String locationName = "";
            // Employers, and users the library reports as managers, see the pending start, end and
            // location, which may not be published yet.
            if ((_userType.equals("employer")) || (new CommanLibrary().isUserisManager()) == true) {
                startTimeStr = Helper.convertISO8601toRegular(shiftOrTimeoff.getShift().getPendingStartDateTimeIso8601());
                endTimeStr = Helper.convertISO8601toRegular(shiftOrTimeoff.getShift().getPendingEndDateTimeIso8601());
                // The loop has no break, so the last location with a matching id wins; with no
                // match, locationName stays an empty string.
                for (int i = 0; i < scheduleLocations.size(); i++) {
                    if (scheduleLocations.get(i).getId().equals(shiftOrTimeoff.getShift().getPendingLocationId())) {
                        locationName = scheduleLocations.get(i).getName();
                    }
                }
            } else {
                startTimeStr = Helper.convertISO8601toRegular(shiftOrTimeoff.getShift().getStartDateTimeIso8601());
                endTimeStr = Helper.convertISO8601toRegular(shiftOrTimeoff.getShift().getEndDateTimeIso8601());
                for (int i = 0; i < scheduleLocations.size(); i++) {
                    if (scheduleLocations.get(i).getId().equals(shiftOrTimeoff.getShift().getLocationId())) {
                        locationName = scheduleLocations.get(i).getName();
                    }
                }

            }
            // Only the non-team layout for an employer or manager, or any non-team layout when
            // names are shown, uses two lines. For example, text becomes the employee name, a
            // newline and the location, while text2 holds start " - " end.
            if (!employeenameshow) {
                if ((_userType.equals("employer")) || (new CommanLibrary().isUserisManager()) == true) {
                    if (team_mode) {
                        text = locationName + "\n" + startTimeStr + " - " + endTimeStr;
                    } else {
                        text = shiftOrTimeoff.getEmployeeName() + "\n" + locationName;
                        text2 = startTimeStr + " - " + endTimeStr;
                    }
                } else {
                    // Employees viewing their own schedule get location and times in a single
                    // line, without a name.
                    text = locationName + "\n" + startTimeStr + " - " + endTimeStr;
                }
            } else {
                if (team_mode) {
                    text = locationName + "\n" + startTimeStr + " - " + endTimeStr;
                } else {
                    text = shiftOrTimeoff.getEmployeeName() + "\n" + locationName;
                    text2 = startTimeStr + " - " + endTimeStr;
                }
            }
        } else {
            String startTimeStr, endTimeStr;
            // Both dates are converted even when the request is all day, although only "All Day"
            // is shown then.
            startTimeStr = Helper.convertISO8601toRegular(shiftOrTimeoff.getTimeoff().getRequestStartDateIso());
            endTimeStr = Helper.convertISO8601toRegular(shiftOrTimeoff.getTimeoff().getRequestEndDateIso());
            if (!employeenameshow) {
                if ((_userType.equals("employer")) || (new CommanLibrary().isUserisManager()) == true) {
                    if (team_mode) {
                        // In team mode the row reads "OFF" followed by either "All Day" or the
                        // date range on the next line.
                        text = shiftOrTimeoff.getTimeoff().getAllDay() ? "OFF\nAll Day" : "OFF\n" + startTimeStr + " - " + endTimeStr;
                    } else {
                        text = shiftOrTimeoff.getEmployeeName() + "\nOFF";
                        text2 = shiftOrTimeoff.getTimeoff().getAllDay() ? "All Day" : startTimeStr + " - " + endTimeStr;
                    }
                } else {
                    text = shiftOrTimeoff.getTimeoff().getAllDay() ? "OFF\nAll Day" : "OFF\n" + startTimeStr + " - " + endTimeStr;
                }
            } else {
                if (team_mode) {
                    text = shiftOrTimeoff.getTimeoff().getAllDay() ? "OFF\nAll Day" : "OFF\n" + startTimeStr + " - " + endTimeStr;
                } else {
                    text = shiftOrTimeoff.getEmployeeName() + "\nOFF";
                    text2 = shiftOrTimeoff.getTimeoff().getAllDay() ? "All Day" : startTimeStr + " - " + endTimeStr;
                }
            }
        }


        // A recycled row is reused as it is; a new one is inflated without a parent, so it is not
        // attached here.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.shift_list_item, null);
        }

        TextView textView_shift_list_name = (TextView) convertView.findViewById(R.id.textView_shift_list_name);
        TextView textView_shift_list_item = (TextView) convertView.findViewById(R.id.textView_shift_list_item);
        ImageView imageView_next = (ImageView) convertView.findViewById(R.id.imageView_next);

        textView_shift_list_name.setText(text);
        // A second line hides the arrow with INVISIBLE, which keeps its space. With no second
        // line, the text view is GONE and the arrow shows, as in team mode or an employee's own
        // view.
        if (!TextUtils.isEmpty(text2)) {
            textView_shift_list_item.setVisibility(View.VISIBLE);
            imageView_next.setVisibility(View.INVISIBLE);
            textView_shift_list_item.setText(text2);
        } else {
            textView_shift_list_item.setVisibility(View.GONE);
            imageView_next.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // Returns 0 for a header that has no child list in the map.
        if (this._listDataChild.get(this._listDataHeader.get(groupPosition)) != null) {

            return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                    .size();
        } else
            return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // An empty header list gives null; a non-empty list still throws for an out-of-range
        // position.
        if (this._listDataHeader.size() > 0)
            return this._listDataHeader.get(groupPosition);
        else
            return null;
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        // The group object is the header string itself, shown as the group title.
        String headerTitle = (String) getGroup(groupPosition);

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.shift_list_group, null);
        }

        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.textView_shift_list_item_group_header);
        lblListHeader.setText(headerTitle);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Scans every employee and compares each string id with the decimal form of employeeId; the
     * last match wins. An empty or null list, or no match, gives the placeholder text.
     */
    private String getEmployeeName(int employeeId) {
        String name = "-- Name unavailable --";
        if (_listEmployee != null && _listEmployee.size() > 0) {
            for (Employee emp : _listEmployee) {
                if (emp.id.equals(Integer.toString(employeeId))) {
                    name = emp.name;
                }
            }
        }
        return name;
    }
}
