package com.didi.safety.god.business_protocol;

public final class BuildConfig {
  public static final String APP_NAME = "";

  public static final String PACKAGE_NAME = "com.didi.safety.god.business_protocol";

  public static final int VERSION_CODE = -1;

  @Deprecated
  public static final String LEGACY_PACKAGE_NAME = "com.didi.safety.god.business_protocol";

  public static final String VERSION_NAME = "";

  public static final boolean DEBUG = false;

  public static final String SDK_VERSION = "2.0.8.22.4";

  public static final String BUILD_TYPE = "release";
}
