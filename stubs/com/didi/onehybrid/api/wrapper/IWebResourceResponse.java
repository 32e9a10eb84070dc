/*
 * Stand-in for the hybrid container's wrapper of the response that answers a page's resource
 * request.
 */
package com.didi.onehybrid.api.wrapper;

public interface IWebResourceResponse {
}
