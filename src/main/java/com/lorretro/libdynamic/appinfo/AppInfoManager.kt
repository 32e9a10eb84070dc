/*
 * A process-wide mutable holder, null until something assigns it.
 */
package com.lorretro.libdynamic.appinfo

/** The app info the app configured, if any. */
object AppInfoManager {
    var appInfo: Map<String, Any?>? = null
}
