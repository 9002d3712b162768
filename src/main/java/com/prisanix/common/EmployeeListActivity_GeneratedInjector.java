package com.prisanix.common;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import javax.annotation.processing.Generated;

@OriginatingElement(
    topLevelClass = EmployeeListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@Generated("dagger.hilt.android.processor.internal.custombase.CustomBaseProcessor")
public interface EmployeeListActivity_GeneratedInjector {
  void injectEmployeeListActivity(EmployeeListActivity employeeListActivity);
}
