/*
 * Immutable holder, built through its Builder, for the context, base URL and path that
 * ConfigService.init reads to form its one fetch request.
 */
package com.didi.sdk.business.api;

import android.content.Context;

/** Where ConfigService fetches the app config from: a base URL and a path. */
public class ConfigParams {

    private final Context context;
    private final String baseUrl;
    private final String path;

    /**
     * Copies the builder's fields once, so later builder calls do not change an instance that is
     * already built.
     */
    private ConfigParams(Builder builder) {
        context = builder.context;
        baseUrl = builder.baseUrl;
        path = builder.path;
    }

    public Context getContext() {
        return context;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getPath() {
        return path;
    }

    public static class Builder {
        private Context context;
        private String baseUrl;
        private String path;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder path(String path) {
            this.path = path;
            return this;
        }

        /**
         * Nothing is checked here; a value that was never set stays null and is passed to the
         * request as null.
         */
        public ConfigParams build() {
            return new ConfigParams(this);
        }
    }
}
