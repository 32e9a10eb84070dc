/*
 * Stand-in for the hybrid container's wrapper of the answer to a page's JS alert or confirm.
 */
package com.didi.onehybrid.api.wrapper;

public interface IJsResult {

    void cancel();

    void confirm();

    Object getOriginEntity();
}
