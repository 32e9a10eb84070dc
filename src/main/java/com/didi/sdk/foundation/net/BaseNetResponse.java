/*
 * NetRequestService builds one of these, with errno and errmsg, for every failed request.
 */
package com.didi.sdk.foundation.net;

/** The fields every server response carries: errno 0 means success. */
public class BaseNetResponse {

    public int errno;
    public String errmsg;
}
