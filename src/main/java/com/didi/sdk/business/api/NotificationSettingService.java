/*
 * Opens this app's page in the system notification settings, passing the package name and a title
 * as extras.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/** Opens the system's notification settings of this app. */
public class NotificationSettingService {

    private static final NotificationSettingService INSTANCE = new NotificationSettingService();

    public static NotificationSettingService getInstance() {
        return INSTANCE;
    }

    public void openNotificationSetting(Context context, String title) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .putExtra(Intent.EXTRA_TITLE, title);
        // Starting an activity from a context that is not an Activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
