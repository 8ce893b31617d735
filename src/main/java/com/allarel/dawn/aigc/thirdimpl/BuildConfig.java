package com.allarel.dawn.aigc.thirdimpl;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.allarel.dawn.aigc.thirdimpl";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "google";

  public static final int CHANNEL_TYPE = 101;
}
