/*
 * Process-wide mutable holders, both null until something assigns them.
 */
package com.lorretro.libdynamic.environment

/** The Casper params and Hummer options the app configured, if any. */
object DynamicEnvironment {
    var casperParams: Map<String, Any?>? = null
    var hummerOptions: Map<String, Any?>? = null
}
