package com.prisanix.common;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import javax.annotation.processing.Generated;

@OriginatingElement(
    topLevelClass = EmployeeListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@Generated("dagger.hilt.android.processor.internal.custombase.CustomBaseProcessor")
public interface EmployeeListFragment_GeneratedInjector {
  void injectEmployeeListFragment(EmployeeListFragment employeeListFragment);
}
