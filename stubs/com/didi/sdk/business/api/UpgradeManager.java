/*
 * Stand-in for the upgrade SDK's manager: it checks for no upgrade, keeps the config it is given
 * and puts its host in UpgradeConfig.defaultHost, the SDK's global settings.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.business.api.upgrade.SimpleUpgradeConfigAdapter;
import com.didichuxing.upgrade.config.UpgradeConfig;

public final class UpgradeManager {

    private static final UpgradeManager INSTANCE = new UpgradeManager();

    private volatile SimpleUpgradeConfigAdapter config;

    public static UpgradeManager getInstance() {
        return INSTANCE;
    }

    public void setConfig(SimpleUpgradeConfigAdapter config) {
        this.config = config;
        UpgradeConfig.defaultHost = config.getHost();
    }

    public SimpleUpgradeConfigAdapter getConfig() {
        return config;
    }
}
