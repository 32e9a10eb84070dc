/*
 * Picks a Context from the configured StorageConfig or else the app context, opens a
 * SharedPreferences file and wraps it in a PreferenceStore that prefixes each key. Stores opened
 * without a custom file all share one file and stay apart only by that prefix.
 */
package com.didi.sdk.foundation.storage.core.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.StorageConfig;
import com.didi.sdk.business.api.StorageService;

/**
 * Opens named stores over SharedPreferences: a store with its own file, or a part of one shared
 * file whose keys carry the store's name.
 */
public class StoreFactory {

    private static final String SHARED_FILE = "kf_storage";

    /**
     * Volatile so a config set on one thread is seen by open on another; null means the app
     * context is used.
     */
    private static volatile StorageConfig config;

    public static void setConfig(StorageConfig storageConfig) {
        config = storageConfig;
    }

    public static StorageConfig getConfig() {
        return config;
    }

    public StorageService.ExtendedStore open(String name) {
        return open(name, false);
    }

    public StorageService.ExtendedStore open(String name, boolean customFile) {
        StorageConfig storageConfig = config;
        Context context = storageConfig != null ? storageConfig.getContext()
                : ContextProviderService.getInstance().getAppContext();
        SharedPreferences prefs = context.getSharedPreferences(customFile ? name : SHARED_FILE, Context.MODE_PRIVATE);
        // For example open("order") keeps key "paid" as "order.paid" in the shared file, while
        // open("order", true) keeps it as "paid" in a file named order.
        return new PreferenceStore(prefs, customFile ? "" : name + ".");
    }

    private static final class PreferenceStore implements StorageService.ExtendedStore {

        private final SharedPreferences prefs;
        private final String prefix;

        PreferenceStore(SharedPreferences prefs, String prefix) {
            this.prefs = prefs;
            this.prefix = prefix;
        }

        @Override
        public void putBoolean(String key, boolean value) {
            prefs.edit().putBoolean(prefix + key, value).apply();
        }

        @Override
        public boolean getBoolean(String key, boolean defaultValue) {
            return prefs.getBoolean(prefix + key, defaultValue);
        }
    }
}
