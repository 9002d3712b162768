/*
 * Declares the Hilt entry point, installed in the activity component, through which
 * EmployeeMainActivity receives its injected fields.
 */
package com.prisanix.common;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EmployeeMainActivity_GeneratedInjector {
  void injectEmployeeMainActivity(EmployeeMainActivity employeeMainActivity);
}
