/*
 * Build-time constants for the broadorder module: a non-debug release build, version 1.0 with code
 * 1, for the kf flavor, channel and service on all ARM ABIs, as inlinable compile-time literals.
 */
package com.didi.sdk.business.core.broadorder;

/**
 * Build Constants Class
 */
public final class BroadOrderConstants {
    public static final boolean DEBUG = false;
    public static final String ABI_TYPE = "armAll";
    public static final String FLAVOR = "kfArmAll";
    public static final String PACKAGE_NAME ="com.didi.sdk.business.core.broadorder";
    public static final String VERSION_NAME ="1.0";
    public static final String CHANNEL = "kf";
    public static final int VERSION_CODE = 1;
    public static final String BUILD_TYPE = "release";
    public static final String ENTRY_CODE = "hh";
    public static final String SERVICE_NAME = "kf";

}
