/*
 * Stand-in for the hybrid container's wrapper of why a page's renderer process ended.
 */
package com.didi.onehybrid.api.wrapper;

public interface IRenderProcessGoneDetail {

    Object getOriginEntity();

    boolean didCrash();

    int rendererPriorityAtExit();
}
