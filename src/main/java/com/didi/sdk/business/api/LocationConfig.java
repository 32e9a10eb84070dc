/*
 * Immutable settings for LocationService, built through a Builder whose setters chain and may be
 * called in any order. They hold the context, the location source type, a debug flag and a
 * Callback, through which the service asks the app for its city-update settings and driver state.
 * build copies whatever values are set at that moment.
 */
package com.didi.sdk.business.api;

import android.content.Context;

import com.didi.sdk.foundation.protobuf.SourceType;

/** What {@link LocationService#init} starts with: the app, the map SDK's settings and the app's answers. */
public class LocationConfig {

    private final Context context;
    private final SourceType sourceType;
    private final boolean debug;
    private final Callback callback;

    private LocationConfig(Builder builder) {
        context = builder.context;
        sourceType = builder.sourceType;
        debug = builder.debug;
        callback = builder.callback;
    }

    public Context getContext() {
        return context;
    }

    public SourceType getSourceType() {
        return sourceType;
    }

    public boolean isDebug() {
        return debug;
    }

    public Callback getCallback() {
        return callback;
    }

    /** What the location service asks the app. */
    public interface Callback {

        /**
         * LocationService reads this provider again before every city request, so a changed
         * provider takes effect at the next update.
         */
        CityUpdateProvider getCityUpdateProvider();

        boolean isOnline();

        boolean isServing();

        /** Where and how often the city of the driver's location is asked of the server. */
        interface CityUpdateProvider {

            String getBaseUrl();

            /** Milliseconds between two city updates. */
            long getUpdateInterval();

            /** How many times a failed city request is tried again. */
            int getMaxRetryCount();

            boolean isForceUpdate();

            String getPath();
        }
    }

    public static class Builder {
        private Context context;
        private SourceType sourceType;
        private boolean debug;
        /**
         * Needed before the first location arrives, since LocationService reaches the city-update
         * provider through it.
         */
        private Callback callback;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder sourceType(SourceType sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        /** The map SDK's name: LocationSource takes none, so it is not kept. */
        public Builder mapName(String mapName) {
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /** The map SDK's key: not kept either. */
        public Builder mapKey(String mapKey) {
            return this;
        }

        public Builder callback(Callback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Nothing is validated; unset fields stay null, and debug defaults to false.
         */
        public LocationConfig build() {
            return new LocationConfig(this);
        }
    }
}
