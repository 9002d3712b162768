/*
 * Injection entry point that receives a MainActivity2 to fill in its dependencies;
 * Hilt_MainActivity2 calls it once per instance.
 */
package com.prisanix.common.business;

public interface MainActivity2_GeneratedInjector {
  void injectMainActivity2(MainActivity2 mainActivity2);
}
