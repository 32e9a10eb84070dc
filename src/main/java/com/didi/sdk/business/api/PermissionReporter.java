package com.didi.sdk.business.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Reports the driver's answers to permission requests to the log, and keeps them in order. */
public class PermissionReporter {

    private static final String TAG = "PermissionReporter";
    private static final PermissionReporter INSTANCE = new PermissionReporter();

    private final List<Report> reports = new ArrayList<>();

    public static PermissionReporter getInstance() {
        return INSTANCE;
    }

    public void reportGranted(int category, PermissionServiceProvider.Permission permission) {
        report(new Report(category, permission, true));
    }

    public void reportDenied(int category, PermissionServiceProvider.Permission permission) {
        report(new Report(category, permission, false));
    }

    private void report(Report report) {
        reports.add(report);
        ApiLogger.getInstance().info(TAG, report.category + " " + report.permission.getString() + " scene "
                + report.permission.getScene() + (report.granted ? " granted" : " denied"));
    }

    public List<Report> getReports() {
        return Collections.unmodifiableList(reports);
    }

    /** One answer: the permission's category, the permission, and whether it was granted. */
    public static class Report {
        public final int category;
        public final PermissionServiceProvider.Permission permission;
        public final boolean granted;

        Report(int category, PermissionServiceProvider.Permission permission, boolean granted) {
            this.category = category;
            this.permission = permission;
            this.granted = granted;
        }
    }
}
