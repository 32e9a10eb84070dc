/*
 * Starts a view intent for a link, using the given context, or else the front activity, or else
 * the application context when no activity is known.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens a link from the given context, the screen in front, or the application. */
public class Router {

    private static final Router INSTANCE = new Router();

    public static Router getInstance() {
        return INSTANCE;
    }

    public void open(String url) {
        Context context = ContextProviderService.getInstance().getActivity();
        if (context == null) {
            context = ContextProviderService.getInstance().getAppContext();
        }
        open(context, url);
    }

    public void open(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // startActivity throws ActivityNotFoundException when no installed app handles the link.
        context.startActivity(intent);
    }
}
