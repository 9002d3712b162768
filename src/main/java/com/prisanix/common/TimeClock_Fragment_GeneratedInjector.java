/*
 * Declares the method through which a TimeClock_Fragment instance receives its injected members.
 */
package com.prisanix.common;

public interface TimeClock_Fragment_GeneratedInjector {
  void injectTimeClock_Fragment(TimeClock_Fragment timeClock_Fragment);
}
