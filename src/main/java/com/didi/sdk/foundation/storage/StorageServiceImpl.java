/*
 * Serves StorageService by delegating to StoreFactory, and is registered as the provider of
 * StorageService through the ServiceProvider annotation. The config is read and written through
 * static StoreFactory calls, while each open call builds a new factory.
 */
package com.didi.sdk.foundation.storage;

import com.didi.sdk.business.api.StorageConfig;
import com.didi.sdk.business.api.StorageService;
import com.didi.sdk.foundation.storage.core.impl.StoreFactory;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

@ServiceProvider(value = StorageService.class)
public class StorageServiceImpl implements StorageService {
    @Override
    public void setConfig(StorageConfig config) {
        StoreFactory.setConfig(config);
    }

    @Override
    public StorageConfig getConfig() {
        return StoreFactory.getConfig();
    }

    @Override
    public StorageService.Store createStore(String name) {
        // Returns the ExtendedStore from openStore, used as a plain Store.
        return openStore(name);
    }

    @Override
    public StorageService.Store createStore(String name, boolean customFile) {
        return openStore(name, customFile);
    }

    @Override
    public StorageService.ExtendedStore openStore(String name) {
        // A new factory per call; no factory instance is shared between stores.
        return new StoreFactory().open(name);
    }

    @Override
    public StorageService.ExtendedStore openStore(String name, boolean customFile) {
        return new StoreFactory().open(name, customFile);
    }
}
