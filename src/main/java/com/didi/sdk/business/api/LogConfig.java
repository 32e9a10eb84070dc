/*
 * Immutable logger settings, built through a Builder whose setters chain. ApiLogger.init reads the
 * debug flag and the crash message provider from it.
 */
package com.didi.sdk.business.api;

import android.content.Context;

/**
 * The logger's settings; ApiLogger reads whether debug logs are written and what an uncaught
 * crash logs.
 */
public class LogConfig {

    private final Context context;
    private final boolean debug;
    private final String uploadUrl;
    private final String phone;
    private final String uid;
    /**
     * Optional: when null, ApiLogger.init leaves the uncaught-exception handler as it was.
     */
    private final CrashMessageProvider crashMessageProvider;

    private LogConfig(Builder builder) {
        context = builder.context;
        debug = builder.debug;
        uploadUrl = builder.uploadUrl;
        phone = builder.phone;
        uid = builder.uid;
        crashMessageProvider = builder.crashMessageProvider;
    }

    public Context getContext() {
        return context;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public String getPhone() {
        return phone;
    }

    public String getUid() {
        return uid;
    }

    public CrashMessageProvider getCrashMessageProvider() {
        return crashMessageProvider;
    }

    /** The message logged for an uncaught crash. */
    public interface CrashMessageProvider {
        /**
         * Called by the crash handler on the crashing thread; what it returns is logged at error
         * level before the earlier handler runs.
         */
        String getCrashMessage(Throwable throwable);
    }

    public static class Builder {
        private Context context;
        /**
         * Defaults to false, so debug logs stay off unless setDebug(true) is called.
         */
        private boolean debug;
        private String uploadUrl;
        private String phone;
        private String uid;
        private CrashMessageProvider crashMessageProvider;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setUploadUrl(String uploadUrl) {
            this.uploadUrl = uploadUrl;
            return this;
        }

        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder setUid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder setCrashMessageProvider(CrashMessageProvider crashMessageProvider) {
            this.crashMessageProvider = crashMessageProvider;
            return this;
        }

        /**
         * Copies the builder's current values; nothing is validated, so fields that were never set
         * stay null.
         */
        public LogConfig build() {
            return new LogConfig(this);
        }
    }
}
