/*
 * Holds the context that the storage service is configured with, fixed at construction.
 */
package com.didi.sdk.business.api;

import android.content.Context;

/** Where the app's stores keep their files. */
public class StorageConfig {

    private final Context context;

    public StorageConfig(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
