package com.didi.safety.god;

public final class BuildConfig {
  public static final String APP_NAME = "didi";

  public static final String PACKAGE_NAME = "com.didi.safety.god";

  public static final int VERSION_CODE = 1;

  @Deprecated
  public static final String LEGACY_PACKAGE_NAME = "com.didi.safety.god";

  public static final String VERSION_NAME = "5.1.47.14";

  public static final boolean DEBUG = false;

  public static final String SDK_VERSION = "5.1.47.14";

  public static final String BUILD_TYPE = "release";
}
