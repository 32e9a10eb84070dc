package com.didi.sdk.business.omega.api;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.didi.sdk.business.omega.api";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "kf";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.0";

  public static final String KF_FLAVOR = "kf";

  public static final String KF_ARM_ALL = "armAll";

  public static final String KF_FLAVOR_ARM_ALL = "kfArmAll";

  public static final String KF_BUSINESS_CODE = "hh";
}
