package com.prisanix.common;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Holds the caller's list by reference, not a copy. Changes the caller makes appear after
 * notifyDataSetChanged.
 */
public class EmployeeListAdapter extends BaseAdapter {

	private ArrayList<Employee> data;

	public EmployeeListAdapter(Activity activity, ArrayList<Employee> employees) {
		data = employees;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the Employee, so callers must index their own list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled. Each branch below sets both the image and the text, so a reused row
		// does not keep its old employee's state.
		if (convertView == null)
			convertView = ((LayoutInflater)parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.employee_list_row, null);

		TextView employee_name = (TextView) convertView
				.findViewById(R.id.employee_name); // employee name

		ImageView clockInImageView = (ImageView) convertView
				.findViewById(R.id.clockInImageView); // employee clocked in or
														// out image

		TextView clockInTextView = (TextView) convertView
				.findViewById(R.id.clockInTextView); // employee clocked in or
														// out text

		if (position < data.size()) {
			// employee data
			Employee employee = data.get(position);

			// get association data
			boolean clockedIn = employee.isClockedIn;
			String name = employee.name;
			String job = employee.currentJob;
			// A job over 20 characters is cut to 17 plus "...", so the result is again 20
			// characters. A 25-character job shows its first 17 characters followed by "...".
			int length = job.length();

			// populate employee name to text label
			employee_name.setText(name); // set name

			// make sure if text is too long then reduce the size
			if (length > 20) {
				// first 17 chars
				job = job.substring(0, 17);

				// append ellipsis
				job += "...";
			}

			LinearLayout panel = (LinearLayout) convertView.findViewById(R.id.clockInPanel);

			// if not clocked in
			if (!clockedIn) {
				// set as gray clocked-out image
				clockInImageView.setImageResource(R.drawable.clockedout_light_gray);

				// if job is provided
				if (!TextUtils.isEmpty(job)) {
					// set as clocked out with description
					clockInTextView.setText("Clocked Out (" + job + ")");
				} else {
					// set as clocked out
					clockInTextView.setText("Clocked Out");
				}
			} else {
				// set as circle green
				clockInImageView.setImageResource(R.drawable.clockedin_green);

				// if job is provided
				if (!TextUtils.isEmpty(job)) {
					// set as clocked in with description
					clockInTextView.setText("Clocked In (" + job + ")");
				} else {
					// set as clocked in
					clockInTextView.setText("Clocked In");
				}
			}
		}
		return convertView;
	}
}
