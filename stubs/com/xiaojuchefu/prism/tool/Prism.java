/*
 * Stand-in for the Prism behaviour-recording SDK: records nothing, and keeps the package name,
 * Omega host and application it was given.
 */
package com.xiaojuchefu.prism.tool;

import android.app.Application;

public final class Prism {

    private static volatile String packageName;
    private static volatile String omegaHost;
    private static volatile Application application;

    private Prism() {
    }

    public static void setPackageName(String name) {
        packageName = name;
    }

    public static void setOmegaHost(String host) {
        omegaHost = host;
    }

    public static void init(Application app) {
        application = app;
    }

    public static String getPackageName() {
        return packageName;
    }

    public static String getOmegaHost() {
        return omegaHost;
    }

    public static Application getApplication() {
        return application;
    }
}
