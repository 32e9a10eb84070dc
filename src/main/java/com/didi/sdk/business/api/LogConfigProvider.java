/*
 * Service-provider interface found through ServiceLoader; getInstance returns the registered
 * implementation or a fallback.
 */
package com.didi.sdk.business.api;

import android.app.Application;

import com.didichuxing.foundation.spi.ServiceLoader;
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface;

/**
 * Supplies the logger's settings in place of the app's own defaults; a provider is registered
 * with ServiceLoader.
 */
@ServiceProviderInterface
public interface LogConfigProvider {

    LogConfig getLogConfig(Application app);

    /** The registered provider, or one that supplies no settings. */
    static LogConfigProvider getInstance() {
        LogConfigProvider provider = ServiceLoader.load(LogConfigProvider.class).get();
        // The fallback returns null for any app, so a null LogConfig means no provider supplied
        // settings.
        return provider != null ? provider : app -> null;
    }
}
