/*
 * Fetches the app config on a worker thread each time init is called and stores the raw response
 * string, which ApiConfig and other readers parse as needed. Readers see null until the first
 * successful response, and a later init replaces the config only if its own fetch succeeds.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestService;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

/** The app config from the server: fetched at init and kept as the server sent it. */
public class ConfigService {

    private static final String TAG = "ConfigService";
    private static final ConfigService INSTANCE = new ConfigService();

    /**
     * Volatile because the request callback writes it on a different thread from the readers.
     */
    private volatile String config;

    public static ConfigService getInstance() {
        return INSTANCE;
    }

    /** Fetches the config from the params' base URL and path; a failed fetch keeps the old one. */
    public void init(ConfigParams params) {
        NetRequest request = new NetRequest.Builder().url(params.getBaseUrl())
                .path(params.getPath()).threadType(ThreadType.WORKER).build();
        NetRequestService.getInstance().sendRequest(request, new NetRequestCallback<String>() {
            @Override
            public void onReceiveResponse(String url, String response) {
                // The body is kept unparsed; any string the server returns, even an empty one,
                // replaces the earlier config.
                config = response;
            }

            @Override
            public void onReceiveError(String url, BaseNetResponse response) {
                // Only logged; there is no retry, so the config stays as it was until init is
                // called again.
                ApiLogger.getInstance().error(TAG, "config fetch failed: " + url + " "
                        + response.errno);
            }
        });
    }

    /** The last config fetched, or null before one arrives. */
    public String getConfig() {
        return config;
    }
}
