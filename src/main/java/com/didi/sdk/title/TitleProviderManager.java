/*
 * Process-wide holder for one TitleProvider; setProvider overwrites any earlier one and
 * getProvider hands it out.
 */
package com.didi.sdk.title;

public class TitleProviderManager {

    /**
     * Stays null until setProvider is first called.
     */
    private TitleProvider provider;

    private TitleProviderManager() {
    }

    public static final TitleProviderManager getInstance() {
        return TitleProviderManager.InstanceHolder.INSTANCE;
    }

    public TitleProvider getProvider() {
        return provider;
    }

    public void setProvider(TitleProvider provider) {
        this.provider = provider;
    }

    /**
     * Loaded lazily on first getInstance, so the JVM builds the single instance without explicit
     * locking.
     */
    private static class InstanceHolder {
        private static final TitleProviderManager INSTANCE = new TitleProviderManager();

    }
}
