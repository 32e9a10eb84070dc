/*
 * Opens a web page by handing the context and URL to Router, which adds FLAG_ACTIVITY_NEW_TASK
 * when the context is not an Activity.
 */
package com.didi.sdk.business.api;

import android.content.Context;

/** Opens a web page: through {@link Router}. */
public class WebNavigator {

    private static final WebNavigator INSTANCE = new WebNavigator();

    public static WebNavigator getInstance() {
        return INSTANCE;
    }

    public void open(Context context, String url) {
        Router.getInstance().open(context, url);
    }
}
