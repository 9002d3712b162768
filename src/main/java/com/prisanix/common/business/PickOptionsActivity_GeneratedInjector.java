/*
 * Hilt entry point in the activity component; Hilt calls injectPickOptionsActivity to inject
 * PickOptionsActivity instances.
 */
package com.prisanix.common.business;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PickOptionsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PickOptionsActivity_GeneratedInjector {
  void injectPickOptionsActivity(PickOptionsActivity pickOptionsActivity);
}
