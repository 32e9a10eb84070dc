/*
 * Stand-in for the upgrade SDK's InnerConfig, which UpgradeConfig names only as a field type.
 */
package com.didichuxing.upgrade.component;

public class InnerConfig {
}
