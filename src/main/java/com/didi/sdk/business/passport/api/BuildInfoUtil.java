package com.didi.sdk.business.passport.api;

/**
 * The private constructor blocks instances, and the class declares no members.
 */
public final class BuildInfoUtil {

    private BuildInfoUtil() {
        // Constructor of BuildInfoUtil.
    }
}
