/*
 * Callback receiving a request code, a result code and the activity that closed.
 */
package com.sdk.poibase;

import android.app.Activity;

public interface ActivityCallback {

    public void onResult(int requestCode, int resultCode, final Activity closedActivity);
}
