/*
 * Holds the settings that MapSugService.init takes, built once through Builder and read back only
 * through getters, since the fields are final and the constructor is private. MapSugService calls
 * the driver info provider on every getDriverInfo, so the provider, not this config, decides how
 * fresh the info is.
 */
package com.didi.sdk.business.api;

import android.content.Context;

import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.sdk.foundation.protobuf.SourceType;

/** What {@link MapSugService#init} starts with: the app, its business line and who gives the driver info. */
public class MapSugConfig {

    private final Context context;
    private final SourceType sourceType;
    private final DriverInfoProvider driverInfoProvider;

    /**
     * Copies whatever the builder holds; build does no checks, so a setter never called leaves its
     * field null.
     */
    private MapSugConfig(Builder builder) {
        context = builder.context;
        sourceType = builder.sourceType;
        driverInfoProvider = builder.driverInfoProvider;
    }

    public Context getContext() {
        return context;
    }

    public SourceType getSourceType() {
        return sourceType;
    }

    public DriverInfoProvider getDriverInfoProvider() {
        return driverInfoProvider;
    }

    /** Gives the driver info as it is at the moment of the call. */
    public interface DriverInfoProvider {
        SugDriverInfo getDriverInfo();
    }

    /**
     * Each setter returns the builder so calls chain, and a later call to the same setter replaces
     * the earlier value.
     */
    public static class Builder {
        private Context context;
        private SourceType sourceType;
        private DriverInfoProvider driverInfoProvider;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setSourceType(SourceType sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder setDriverInfoProvider(DriverInfoProvider driverInfoProvider) {
            this.driverInfoProvider = driverInfoProvider;
            return this;
        }

        public MapSugConfig build() {
            return new MapSugConfig(this);
        }
    }
}
