package com.didi.sdk.foundation.tools;

/**
 * Holds only compile-time build constants, the same set each BuildConfig declares; PACKAGE_NAME
 * names this package.
 */
public final class DimenUtils {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "kf";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String TAG = "hh";
  public static final String PACKAGE_NAME = "com.didi.sdk.foundation.tools";
  public static final String CHANNEL = "kf";
  public static final String ARM_ALL = "armAll";
  public static final String FLAVOR_ARM_ALL = "kfArmAll";
}
