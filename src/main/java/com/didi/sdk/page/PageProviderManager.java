/*
 * One shared instance holds the current PageProvider, which setProvider replaces and getProvider
 * returns.
 */
package com.didi.sdk.page;

public class PageProviderManager {

    /**
     * Null until setProvider is first called.
     */
    private PageProvider provider;

    private PageProviderManager() {
    }

    public static final PageProviderManager getInstance() {
        return PageProviderManager.InstanceHolder.INSTANCE;
    }

    public PageProvider getProvider() {
        return provider;
    }

    public void setProvider(PageProvider provider) {
        this.provider = provider;
    }

    /**
     * JVM class initialization creates INSTANCE once, on the first getInstance call.
     */
    private static class InstanceHolder {
        private static final PageProviderManager INSTANCE = new PageProviderManager();

    }
}
