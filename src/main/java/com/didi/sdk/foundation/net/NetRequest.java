/*
 * Holds one immutable request built through Builder, which NetRequestService reads to form the
 * HTTP call. The constructor joins url and path once and copies the params, so later changes to
 * the Builder never reach a request already built. Unless told otherwise, a Builder makes a GET
 * delivered on the main thread, with cache and retry both on.
 */
package com.didi.sdk.foundation.net;

import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** One request: a URL, or a base URL and a path, with its params; sent by NetRequestService. */
public class NetRequest {

    private final String url;
    private final Map<String, Object> params;
    private final NetRequestType requestType;
    private final ThreadType threadType;
    private final boolean needCache;
    private final boolean needRetry;

    private NetRequest(Builder builder) {
        // A null or empty path leaves url as given, so a Builder given only url sends that URL
        // unchanged.
        url = join(builder.url, builder.path);
        // Keeps the order the params were added in; getParams hands out this read-only copy.
        params = Collections.unmodifiableMap(new LinkedHashMap<>(builder.params));
        requestType = builder.requestType;
        threadType = builder.threadType;
        needCache = builder.needCache;
        needRetry = builder.needRetry;
    }

    private static String join(String url, String path) {
        if (path == null || path.isEmpty()) {
            return url;
        }
        // Exactly one slash joins the two: url "host/api/" with path "/list" loses one slash from
        // each side and gives "host/api/list". Only one slash is trimmed per side, and a non-empty
        // path needs a non-null url, since endsWith is called on it.
        String base = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        return base + "/" + (path.startsWith("/") ? path.substring(1) : path);
    }

    public String getUrl() {
        return url;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public NetRequestType getRequestType() {
        return requestType;
    }

    public ThreadType getThreadType() {
        return threadType;
    }

    public boolean isNeedCache() {
        return needCache;
    }

    public boolean isNeedRetry() {
        return needRetry;
    }

    public static class Builder {
        private String url = "";
        private String path;
        /**
         * Entries survive build, so each request built from this Builder carries every param added
         * so far.
         */
        private final Map<String, Object> params = new LinkedHashMap<>();
        private NetRequestType requestType = NetRequestType.GET;
        private ThreadType threadType = ThreadType.MAIN;
        private boolean needCache = true;
        private boolean needRetry = true;

        /** A full URL, or the base URL that path is appended to. */
        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder path(String path) {
            this.path = path;
            return this;
        }

        /** A null value is left out. */
        public Builder param(String key, Object value) {
            // A repeated key keeps its first position in the order but takes the last value.
            if (value != null) {
                params.put(key, value);
            }
            return this;
        }

        public Builder requestType(NetRequestType requestType) {
            this.requestType = requestType;
            return this;
        }

        public Builder threadType(ThreadType threadType) {
            this.threadType = threadType;
            return this;
        }

        public Builder needCache(boolean needCache) {
            this.needCache = needCache;
            return this;
        }

        public Builder needRetry(boolean needRetry) {
            this.needRetry = needRetry;
            return this;
        }

        public NetRequest build() {
            return new NetRequest(this);
        }
    }
}
