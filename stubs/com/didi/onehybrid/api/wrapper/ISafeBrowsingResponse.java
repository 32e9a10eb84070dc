/*
 * Stand-in for the hybrid container's wrapper of the answer to a Safe Browsing hit.
 */
package com.didi.onehybrid.api.wrapper;

public interface ISafeBrowsingResponse {

    void showInterstitial(boolean allowReporting);

    void proceed(boolean report);

    void backToSafety(boolean report);

    Object getOriginEntity();
}
