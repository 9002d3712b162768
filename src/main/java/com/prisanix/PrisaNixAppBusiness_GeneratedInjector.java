/*
 * Injector contract that SingletonC implements to set the fields of the PrisaNixAppBusiness
 * application.
 */
package com.prisanix;

public interface PrisaNixAppBusiness_GeneratedInjector {
  void injectPrisaNixAppBusiness(PrisaNixAppBusiness prisaNixAppBusiness);
}
