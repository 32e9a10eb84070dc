/*
 * Writes one log line per answer to a permission request, through ApiLogger under its own tag.
 */
package com.didi.sdk.business.api;

/** Reports the driver's answers to permission requests to the log. */
public class PermissionReporter {

    private static final String TAG = "PermissionReporter";
    private static final PermissionReporter INSTANCE = new PermissionReporter();

    public static PermissionReporter getInstance() {
        return INSTANCE;
    }

    public void reportGranted(int category, PermissionServiceProvider.Permission permission) {
        report(category, permission, true);
    }

    public void reportDenied(int category, PermissionServiceProvider.Permission permission) {
        report(category, permission, false);
    }

    private void report(int category, PermissionServiceProvider.Permission permission, boolean granted) {
        // Category 2, "android.permission.CAMERA" and scene 1, granted, log as "2
        // android.permission.CAMERA scene 1 granted".
        ApiLogger.getInstance().info(TAG, category + " " + permission.getString() + " scene "
                + permission.getScene() + (granted ? " granted" : " denied"));
    }
}
