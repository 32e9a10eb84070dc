/*
 * Holds one shared router instance whose route method passes the link, as a string, to the SDK
 * Router to open.
 */
package com.peltelin.driver;

import android.net.Uri;

import com.didi.sdk.business.api.Router;

/** Routes an app link: through {@link Router}, from the screen in front or the application. */
public class URLRouter {

    private static final URLRouter INSTANCE = new URLRouter();

    public static URLRouter getInstance() {
        return INSTANCE;
    }

    public void route(Uri uri) {
        Router.getInstance().open(uri.toString());
    }
}
