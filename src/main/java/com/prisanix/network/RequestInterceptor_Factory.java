/*
 * Supplies RequestInterceptor objects that need no dependencies: create returns one shared factory
 * held in a nested holder class, and get or newInstance build a new interceptor on each call.
 */
package com.prisanix.network;

import dagger.internal.Factory;

public final class RequestInterceptor_Factory implements Factory<RequestInterceptor> {
  @Override
  public RequestInterceptor get() {
    return newInstance();
  }

  public static RequestInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RequestInterceptor newInstance() {
    return new RequestInterceptor();
  }

  /**
   * The holder class is only initialized when create first reads it, so the shared factory is
   * built lazily, exactly once, and with thread safety from class initialization.
   */
  private static final class InstanceHolder {
    private static final RequestInterceptor_Factory INSTANCE = new RequestInterceptor_Factory();
  }
}
