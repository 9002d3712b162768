/*
 * Injector contract that ServiceC implements to set the fields of EzFirebaseMessagingService.
 */
package com.prisanix;

public interface EzFirebaseMessagingService_GeneratedInjector {
  void injectEzFirebaseMessagingService(EzFirebaseMessagingService ezFirebaseMessagingService);
}
