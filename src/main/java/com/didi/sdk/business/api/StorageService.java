/*
 * Declares named key-value stores and the config they share; createStore gives a Store and
 * openStore an ExtendedStore, which adds no methods to Store.
 */
package com.didi.sdk.business.api;

/** Named key-value stores. */
public interface StorageService {

    void setConfig(StorageConfig config);

    StorageConfig getConfig();

    Store createStore(String name);

    /** customFile: the store keeps its own file instead of a part of the shared one. */
    Store createStore(String name, boolean customFile);

    ExtendedStore openStore(String name);

    ExtendedStore openStore(String name, boolean customFile);

    interface Store {
        void putBoolean(String key, boolean value);

        boolean getBoolean(String key, boolean defaultValue);
    }

    interface ExtendedStore extends Store {
    }
}
