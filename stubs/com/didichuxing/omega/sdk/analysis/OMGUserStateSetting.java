/*
 * Stand-in for the Omega analytics SDK: how far the user has authorised tracking.
 */
package com.didichuxing.omega.sdk.analysis;

public final class OMGUserStateSetting {

    public enum OMGUserState {
        OMGUserStatePartialAuthorized
    }

    private OMGUserStateSetting() {
    }
}
