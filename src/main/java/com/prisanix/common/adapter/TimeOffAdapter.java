/*
 * Binds each TimeOffEntity to a timeoff_layout row. Each bind looks up the employee's name by id,
 * turns the request type and status into labels, picks a status color and formats the dates in the
 * request's time zone. A click turns the entity and the whole employee list into JSON for the edit
 * screen. It goes through the hosting fragment for a result when that fragment is attached, and
 * straight through the activity otherwise. The static helpers keep no state, and typeLabel is
 * public.
 */
package com.prisanix.common.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prisanix.common.Employee;
import com.prisanix.common.Fragments.AddTimeoffFragment;
import com.prisanix.common.Fragments.TimeoffFragment;
import com.prisanix.common.R;
import com.prisanix.common.User;
import com.prisanix.common.databinding.TimeoffLayoutBinding;
import com.prisanix.common.model.TimeOffEntity;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The requests of one status section (MainRecyclerAdapter): the employee, the type, the dates in
 * the request's own time zone and the status. A row opens AddTimeoffFragment on that request (its
 * "timeOffEntity" and "employeeList" extras, as JSON), started from the TimeoffFragment so that
 * the result returns there.
 */
public class TimeOffAdapter extends RecyclerView.Adapter<TimeOffAdapter.ViewHolder> {

    Activity activity;
    List<TimeOffEntity> timeOffEntityList;
    List<Employee> mEmployeeList;
    User mUser;
    Fragment timeoffFragment;

    public TimeOffAdapter(Activity activity, List<TimeOffEntity> timeOffEntityList, List<Employee> mEmployeeList,
                          User mUser, Fragment timeoffFragment) {
        this.activity = activity;
        // Null lists become empty ones, so getItemCount returns 0 and employeeName finds nothing
        // instead of throwing.
        this.timeOffEntityList = timeOffEntityList != null ? timeOffEntityList : new ArrayList<>();
        this.mEmployeeList = mEmployeeList != null ? mEmployeeList : new ArrayList<>();
        this.mUser = mUser;
        this.timeoffFragment = timeoffFragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(TimeoffLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final TimeOffEntity entity = timeOffEntityList.get(position);
        holder.binding.empName.setText(employeeName(entity.getEmployeeId()));
        holder.binding.timeOffType.setText(typeLabel(entity.getRequestType()));
        holder.binding.timeOffDate.setText(dateRange(entity));

        // A request with no status is treated as PENDING, so it shows "Pending" in dark gray.
        String status = entity.getRequestStatus() == null ? "PENDING" : entity.getRequestStatus();
        holder.binding.timeOffStatus.setText(statusLabel(status));
        // Statuses are compared ignoring case: APPROVED is green, DENIED and CANCELED are red, and
        // anything else, PENDING included, is dark gray.
        int color;
        if (status.equalsIgnoreCase("APPROVED")) {
            color = R.color.quantum_googgreen;
        } else if (status.equalsIgnoreCase("DENIED") || status.equalsIgnoreCase("CANCELED")) {
            color = R.color.quantum_googred;
        } else {
            color = R.color.darkGray;
        }
        holder.binding.timeOffStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), color));

        // The listener is set again on every bind, so a recycled holder opens the entity at its
        // current position and not the one it showed before.
        holder.itemView.setOnClickListener(v -> {
            Gson gson = new Gson();
            Intent intent = new Intent(activity, AddTimeoffFragment.class);
            intent.putExtra("timeOffEntity", gson.toJson(entity));
            intent.putExtra("employeeList", gson.toJson(mEmployeeList));
            // With a null or detached fragment the activity starts the screen without a request
            // code, so TimeoffFragment gets no result back.
            if (timeoffFragment != null && timeoffFragment.isAdded()) {
                timeoffFragment.startActivityForResult(intent, TimeoffFragment.REQUEST_TIME_OFF);
            } else {
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return timeOffEntityList.size();
    }

    /** The name of the employee with this id in the employee list, else empty. */
    String employeeName(Integer employeeId) {
        if (employeeId == null) {
            return "";
        }
        for (Employee employee : mEmployeeList) {
            // Ids are compared as text, so id 42 matches an employee.id of "42" but not "042".
            // With duplicate ids the first one in the list wins.
            if (String.valueOf(employeeId).equals(employee.id)) {
                return employee.name == null ? "" : employee.name;
            }
        }
        return "";
    }

    /** The labels of AddTimeoffFragment's type list. */
    public static String typeLabel(String requestType) {
        if (requestType == null) {
            return "";
        }
        // A type not listed here, such as "BEREAVEMENT", is shown exactly as the server sent it.
        switch (requestType) {
            case "PAID_PTO":
                return "Paid Pto";
            case "PAID_SICK":
                return "Paid Sick";
            case "UNPAID_TIME_OFF":
                return "Unpaid Time Off";
            case "PAID_HOLIDAY":
                return "Paid Holiday";
            default:
                return requestType;
        }
    }

    /** PENDING becomes "Pending", and so on. */
    static String statusLabel(String status) {
        if (TextUtils.isEmpty(status)) {
            return "";
        }
        // Example: "CANCELED" becomes "C" + "anceled" = "Canceled". Locale.US keeps the case
        // mapping the same whatever the device language is.
        return status.substring(0, 1).toUpperCase(Locale.US) + status.substring(1).toLowerCase(Locale.US);
    }

    /**
     * All-day requests as MM/dd/yyyy (or a range of them), timed ones as
     * "MM/dd/yyyy hh:mm a - hh:mm a", in the request's time zone as AddTimeoffFragment shows them.
     * A date that does not parse is shown as sent.
     */
    static String dateRange(TimeOffEntity entity) {
        // With no zone id the device's default zone is used. TimeZone.getTimeZone falls back to
        // GMT for an id it does not know.
        TimeZone zone = TimeZone.getTimeZone(entity.getRequestTimeZoneId() == null
                ? TimeZone.getDefault().getID() : entity.getRequestTimeZoneId());
        Date start = parseIso(entity.getRequestStartDateIso());
        Date end = parseIso(entity.getRequestEndDateIso());
        // Only the start has to parse. An end that is missing or does not parse is treated as if
        // there were none.
        if (start == null) {
            return entity.getRequestStartDateIso() == null ? "" : entity.getRequestStartDateIso();
        }
        boolean allDay = Boolean.TRUE.equals(entity.getAllDay());
        SimpleDateFormat date = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        date.setTimeZone(zone);
        if (allDay) {
            String from = date.format(start);
            String to = end == null ? from : date.format(end);
            // A single-day all-day request, or one with no end, shows one date. Otherwise it shows
            // "from - to".
            return from.equals(to) ? from : from + " - " + to;
        }
        SimpleDateFormat time = new SimpleDateFormat("hh:mm a", Locale.US);
        time.setTimeZone(zone);
        String text = date.format(start) + " " + time.format(start);
        if (end != null) {
            // The end's date is repeated only when it falls on a different calendar day in the
            // zone, so a same-day request reads "MM/dd/yyyy 09:00 AM - 05:00 PM".
            text += " - " + (date.format(end).equals(date.format(start)) ? "" : date.format(end) + " ")
                    + time.format(end);
        }
        return text;
    }

    /** Reads yyyy-MM-dd'T'HH:mm:ss with an offset written as -0500 or -05:00, or Z. */
    static Date parseIso(String iso) {
        if (TextUtils.isEmpty(iso)) {
            return null;
        }
        // The patterns are tried in order and the first one that parses wins. The last one also
        // accepts milliseconds written before the offset.
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"};
        for (String pattern : patterns) {
            try {
                // Each attempt uses a new formatter, because SimpleDateFormat keeps state while it
                // parses. IllegalArgumentException is caught too, so a pattern the platform
                // rejects is skipped instead of crashing.
                return new SimpleDateFormat(pattern, Locale.US).parse(iso);
            } catch (ParseException | IllegalArgumentException ignored) {
            }
        }
        return null;
    }

    /**
     * The holder keeps the generated binding, so bind reads the row's views without looking them
     * up again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TimeoffLayoutBinding binding;

        ViewHolder(TimeoffLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
