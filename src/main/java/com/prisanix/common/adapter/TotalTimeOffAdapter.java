package com.prisanix.common.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prisanix.common.CommanLibrary;
import com.prisanix.common.User;
import com.prisanix.common.databinding.TotalsLayoutBinding;
import com.prisanix.common.model.TotalTimeOffs;

import java.util.ArrayList;
import java.util.List;

/**
 * The totals tab's rows (TotalsFragment), one per employee, with the year's hours of time off by
 * type. Employers and managers get the detailed row (employer_layout): PTO and sick taken and
 * left of the bank, holiday and unpaid. Anyone else gets the short row (employee_layout), where
 * PTO and sick show what is left of the bank after the hours taken when there is a bank.
 */
public class TotalTimeOffAdapter extends RecyclerView.Adapter<TotalTimeOffAdapter.ViewHolder> {

    Activity activity;
    List<TotalTimeOffs> totalTimeOffs;
    User mUser;

    public TotalTimeOffAdapter(Activity activity, List<TotalTimeOffs> totalTimeOffs, User mUser) {
        this.activity = activity;
        this.totalTimeOffs = totalTimeOffs != null ? totalTimeOffs : new ArrayList<>();
        this.mUser = mUser;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(TotalsLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    boolean isEmployerOrManager() {
        return mUser != null && ((mUser.UserType != null && mUser.UserType.equalsIgnoreCase("employer"))
                || new CommanLibrary().isUserisManager());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TotalTimeOffs total = totalTimeOffs.get(position);
        TotalsLayoutBinding b = holder.binding;
        b.empName.setText(total.getEmpName() == null ? "" : total.getEmpName());

        if (isEmployerOrManager()) {
            b.employerLayout.setVisibility(View.VISIBLE);
            b.employeeLayout.setVisibility(View.GONE);
            b.ptoTitle.setText("PTO Taken");
            b.ptoValue.setText(hours(total.getEmpPTOTotals()));
            b.ptoLeftTitle.setText("PTO Left");
            b.ptoLeftValue.setText(balance(total.getRemainingPTOBalance(), total.getOriginalPTOBalance()));
            b.sickTakenTitle.setText("Sick Taken");
            b.sickTakenValue.setText(hours(total.getEmpSickTotals()));
            b.sickLeftTitle.setText("Sick Left");
            b.sickLeftValue.setText(balance(total.getRemainingSickBalance(), total.getOriginalSickBalance()));
            b.holidayTitle.setText("Holiday");
            b.holidayValue.setText(hours(total.getEmpHolidayTotals()));
            b.unpaidTitle.setText("Unpaid");
            b.unpaidValue.setText(hours(total.getEmpUnpaidTotals()));
        } else {
            b.employerLayout.setVisibility(View.GONE);
            b.employeeLayout.setVisibility(View.VISIBLE);
            b.empPtoTitle.setText("PTO");
            b.empPtoValue.setText(takenAndLeft(total.getEmpPTOTotals(), total.getRemainingPTOBalance()));
            b.empSickTitle.setText("Sick");
            b.empSickValue.setText(takenAndLeft(total.getEmpSickTotals(), total.getRemainingSickBalance()));
            b.empHolidayTitle.setText("Holiday");
            b.empHolidayValue.setText(hours(total.getEmpHolidayTotals()));
            b.empUnpaidTitle.setText("Unpaid");
            b.empUnpaidValue.setText(hours(total.getEmpUnpaidTotals()));
        }
    }

    /** Hours as the server wrote them ("0" when absent), with the unit. */
    static String hours(String decimalHours) {
        return (TextUtils.isEmpty(decimalHours) ? "0" : decimalHours) + " hrs";
    }

    /** "remaining of original hrs", or "-" when the employee has no bank of this type. */
    static String balance(String remaining, String original) {
        if (TextUtils.isEmpty(remaining) && TextUtils.isEmpty(original)) {
            return "-";
        }
        String left = TextUtils.isEmpty(remaining) ? "0" : remaining;
        return TextUtils.isEmpty(original) ? left + " hrs" : left + " of " + original + " hrs";
    }

    /** "taken hrs", followed by ", remaining left" when there is a bank. */
    static String takenAndLeft(String taken, String remaining) {
        String text = hours(taken);
        return TextUtils.isEmpty(remaining) ? text : text + ", " + remaining + " left";
    }

    @Override
    public int getItemCount() {
        return totalTimeOffs.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TotalsLayoutBinding binding;

        ViewHolder(TotalsLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
