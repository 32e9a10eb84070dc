package com.didichuxing.upgrade;

/**
 * Build config
 */
public final class BuildConfig {

    public static final String packageName = "com.didichuxing.upgrade";

    public static final boolean isDebug = false;
    public static final String sdkVersion = "2.2.32-androidx";

    public static final int versionCode = 1;
    public static final String versionName = "1.0";
    public static final String buildType = "release";
    public static final String channel = "";
}
