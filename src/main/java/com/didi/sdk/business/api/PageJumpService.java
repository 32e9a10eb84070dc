/*
 * Hands out the app's link scheme from one shared instance; getScheme gives the bare scheme,
 * without the "://" part.
 */
package com.didi.sdk.business.api;

/** The scheme of the app's own links, such as "hhdriver://login". */
public class PageJumpService {

    private static final PageJumpService INSTANCE = new PageJumpService();
    private static final String SCHEME = "hhdriver";

    public static PageJumpService getInstance() {
        return INSTANCE;
    }

    public String getScheme() {
        return SCHEME;
    }
}
