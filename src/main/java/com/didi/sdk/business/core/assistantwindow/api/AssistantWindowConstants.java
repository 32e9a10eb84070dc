/*
 * Build-time constants for this module: a non-debug release build, version 1.0 with code 1, for
 * the kf flavor, channel and service on all ARM ABIs.
 */
package com.didi.sdk.business.core.assistantwindow.api;

/**
 * Build Constants Class
 */
public final class AssistantWindowConstants {
    /**
     * DEBUG is a static final primitive, so it is inlined into callers and branches guarded by it
     * compile away.
     */
    public static final boolean DEBUG = false;
    public static final String ABI_TYPE = "armAll";
    public static final String FLAVOR = "kfArmAll";
    public static final String PACKAGE_NAME ="com.didi.sdk.business.core.assistantwindow.api";
    public static final String VERSION_NAME ="1.0";
    public static final String CHANNEL = "kf";
    public static final int VERSION_CODE = 1;
    public static final String BUILD_TYPE = "release";
    public static final String ENTRY_CODE = "hh";
    public static final String SERVICE_NAME = "kf";

}
