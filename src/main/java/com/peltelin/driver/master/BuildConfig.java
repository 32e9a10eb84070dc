package com.peltelin.driver.master;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.23.14";
  public static final String APPLICATION_ID = "com.example.fleet.driver";
  public static final int VERSION_CODE = 1201231401;
  public static final String FLAVOR = "seventyeight64";
}
