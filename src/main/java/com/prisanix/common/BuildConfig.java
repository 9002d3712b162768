package com.prisanix.common;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.prisanix.common";
  public static final String BUILD_TYPE = "release";
  public static final boolean FEATURE_TEAMCHAT_ENABLED = false;
}
