/*
 * Passes a service name to Context.getSystemService and returns whatever it gives, null for a name
 * it does not know.
 */
package com.peltelin.driver.util;

import android.content.Context;

public final class SystemServiceUtil {

    private SystemServiceUtil() {
    }

    public static Object getSystemService(Context context, String name) {
        return context.getSystemService(name);
    }
}
