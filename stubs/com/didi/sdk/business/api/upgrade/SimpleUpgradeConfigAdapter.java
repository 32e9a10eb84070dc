/*
 * Stand-in for the upgrade SDK's config: the app overrides what it sets; by default there is
 * neither a loading dialog factory nor a host.
 */
package com.didi.sdk.business.api.upgrade;

public class SimpleUpgradeConfigAdapter {

    public ILoadingDialogFactory getCustomLoadingDialogFactory() {
        return null;
    }

    public String getHost() {
        return null;
    }
}
