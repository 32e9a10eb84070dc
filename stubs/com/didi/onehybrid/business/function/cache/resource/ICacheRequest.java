/*
 * Stand-in for the hybrid container's resource cache: a request passed along an interceptor chain.
 */
package com.didi.onehybrid.business.function.cache.resource;

public interface ICacheRequest {
}
