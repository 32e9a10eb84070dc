/*
 * Stand-in for the hybrid container's wrapper of the answer to a page's SSL error.
 */
package com.didi.onehybrid.api.wrapper;

public interface ISslErrorHandler {

    void proceed();

    void cancel();

    Object getOriginEntity();
}
