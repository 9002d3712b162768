package com.prisanix.common;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

public class EmployeePersonalInfo extends Activity {
	private TextView mNameView;
	private TextView mEmailView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Portrait is locked only when the package name equals "com.prisanix", ignoring case;
        // other packages keep the system orientation.
        if(getApplicationContext().getPackageName().equalsIgnoreCase("com.prisanix")){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
		setContentView(R.layout.activity_employee_info);
		mNameView = (TextView) findViewById(R.id.user_name_info);
		mEmailView = (TextView) findViewById(R.id.user_email_info);
		// Shows whatever the User singleton currently holds; a null field is printed as "null"
		// after its label.
		User user = User.getInstance();
		mNameView.setText("Name: " + user.empName);
		mEmailView.setText("Email: " + user.eMailAddress);
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.create_account, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Cancel closes the screen with RESULT_CANCELED, and the event still goes on to super.
		if (item.getItemId() == R.id.menu_view_cancel) {
			setResult(RESULT_CANCELED);
			finish();
			
		}
		return super.onOptionsItemSelected(item);
	}

}
