package com.didi.sdk.business.upgrade.api;

/**
 * The class for compile time info.
 *
 */
public final class BuildInfo {

    /**
     * Compile-time constants. Callers get these values inlined when compiled, so changing one
     * needs callers rebuilt.
     */
    public static final String applicationId = "com.didi.sdk.business.upgrade.api";

    public static final String abi = "armAll";

    public static final boolean debug = false;

    public static final String buildType = "release";

    public static final String flavor = "kf";

    public static final String flavorAbi = "kfArmAll";

    public static final String appChannel = "kf";

    public static final int versionCode = 1;

    public static final String versionName = "1.0";

    public static final String buildBranch = "hh";

}
