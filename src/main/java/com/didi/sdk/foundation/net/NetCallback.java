/*
 * Subclassing it with a type argument tells NetRequestService how to read the response body.
 */
package com.didi.sdk.foundation.net;

public abstract class NetCallback<T> implements NetRequestCallback<T> {
}
