/*
 * Stand-in for the upgrade SDK's SharedConfig, which UpgradeConfig names only as a field type.
 */
package com.didichuxing.upgrade.component;

public class SharedConfig {
}
