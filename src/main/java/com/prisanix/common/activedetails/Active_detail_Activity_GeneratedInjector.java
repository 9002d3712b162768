/*
 * Declares the hook through which Hilt injects dependencies into Active_detail_Activity.
 */
package com.prisanix.common.activedetails;

public interface Active_detail_Activity_GeneratedInjector {
  void injectActive_detail_Activity(Active_detail_Activity active_detail_Activity);
}
