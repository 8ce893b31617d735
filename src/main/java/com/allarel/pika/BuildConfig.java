package com.allarel.pika;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.allarel.in2x";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 2090001;
  public static final String VERSION_NAME = "2.9.0";
  public static final int CHANNEL_TYPE = 101;
  public static final boolean performanceDebugAble = false;
  public static final String FLAVOR = "google";
  public static final boolean IS_EDGE_TO_EDGE_ENABLED = false;
  public static final boolean IS_HERMES_ENABLED = true;
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = true;
}
