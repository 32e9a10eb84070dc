/*
 * Stand-in for the upgrade SDK's entry point: the upgrade server supplies no config of its own,
 * so getUpgradeConfig answers null unless setUpgradeConfig, its API for tests and tries, set one.
 */
package com.didi.sdk.business.api;

import android.app.Application;

import com.didi.sdk.business.api.upgrade.SimpleUpgradeConfigAdapter;

public final class UpgradeSdk {

    private static final UpgradeSdk INSTANCE = new UpgradeSdk();

    private volatile SimpleUpgradeConfigAdapter upgradeConfig;

    public static UpgradeSdk getInstance() {
        return INSTANCE;
    }

    public SimpleUpgradeConfigAdapter getUpgradeConfig(Application app) {
        return upgradeConfig;
    }

    public void setUpgradeConfig(SimpleUpgradeConfigAdapter config) {
        upgradeConfig = config;
    }
}
