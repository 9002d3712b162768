/*
 * Constant integer ids for bindable property names, with _all as 0.
 */
package com.prisanix.common;

public class BR {
  public static final int _all = 0;

  public static final int chat = 1;

  public static final int createdAt = 2;

  public static final int messageData = 3;

  public static final int messageViewModel = 4;

  public static final int viewModel = 5;
}
