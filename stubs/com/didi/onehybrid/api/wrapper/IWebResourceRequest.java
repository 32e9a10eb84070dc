/*
 * Stand-in for the hybrid container's wrapper of a resource request a page makes.
 */
package com.didi.onehybrid.api.wrapper;

import android.net.Uri;

import java.util.Map;

public interface IWebResourceRequest {

    Uri getUrl();

    String getMethod();

    Map<String, String> getRequestHeaders();
}
