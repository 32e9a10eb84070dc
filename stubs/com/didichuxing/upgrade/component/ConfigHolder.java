/*
 * Stand-in for the upgrade SDK's ConfigHolder, which UpgradeConfig names only as a field type.
 */
package com.didichuxing.upgrade.component;

public class ConfigHolder {
}
