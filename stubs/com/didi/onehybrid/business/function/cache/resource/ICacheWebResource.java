/*
 * Stand-in for the hybrid container's resource cache: a resource an interceptor chain answers with.
 */
package com.didi.onehybrid.business.function.cache.resource;

public interface ICacheWebResource {
}
