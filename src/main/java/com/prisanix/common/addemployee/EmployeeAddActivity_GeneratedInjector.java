package com.prisanix.common.addemployee;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import javax.annotation.processing.Generated;

@OriginatingElement(
    topLevelClass = EmployeeAddActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@Generated("dagger.hilt.android.processor.internal.androidentrypoint.InjectorEntryPointGenerator")
public interface EmployeeAddActivity_GeneratedInjector {
  void injectEmployeeAddActivity(EmployeeAddActivity employeeAddActivity);
}
