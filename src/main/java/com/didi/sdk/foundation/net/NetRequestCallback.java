/*
 * NetRequestService calls at most one of the two methods per request, on the thread the request's
 * ThreadType selects, and passes the request's joined URL as url.
 */
package com.didi.sdk.foundation.net;

/**
 * The result of a request to url: the body parsed into T (a String or byte[] gets the raw body),
 * or, when the request failed, a response whose errno is the HTTP status or -1.
 */
public interface NetRequestCallback<T> {

    void onReceiveResponse(String url, T response);

    void onReceiveError(String url, BaseNetResponse response);
}
