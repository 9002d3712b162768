/*
 * Declares the component method that fills in a LogOutActivity's injected members.
 */
package com.prisanix.exit;

public interface LogOutActivity_GeneratedInjector {
  void injectLogOutActivity(LogOutActivity logoutactivity);
}
