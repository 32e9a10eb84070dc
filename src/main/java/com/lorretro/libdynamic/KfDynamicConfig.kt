/*
 * Collects the app's Application and delegates through Builder into an immutable config that the
 * initializers read.
 */
package com.lorretro.libdynamic

import android.app.Application
import com.lorretro.libdynamic.bridge.DynamicBridge
import com.lorretro.libdynamic.track.DynamicTracker

/**
 * What the app hands the dynamic-page library: its application and its delegates. The builder
 * sets no app info, Casper params or Hummer options, so those stay null.
 */
class KfDynamicConfig private constructor(builder: Builder) {

    /**
     * Always non-null, since the only constructor takes the builder's required Application.
     */
    val application: Application? = builder.application
    val bridgeDelegate: DynamicBridge.BridgeDelegate? = builder.bridgeDelegate
    /**
     * Typed Any, so nothing here checks what the extension delegate is.
     */
    val extensionDelegate: Any? = builder.extensionDelegate
    val trackerDelegate: DynamicTracker.TrackerDelegate? = builder.trackerDelegate
    val appInfo: Map<String, Any?>? = null
    val casperInitConfig: CasperInitConfig? = null
    val hummerConfig: HummerConfig? = null

    class CasperInitConfig(val params: Map<String, Any?>?)

    class HummerConfig(val options: Map<String, Any?>?)

    /**
     * Setters return the builder for chaining, and a later call replaces an earlier value.
     */
    class Builder(internal val application: Application) {
        internal var bridgeDelegate: DynamicBridge.BridgeDelegate? = null
        internal var extensionDelegate: Any? = null
        internal var trackerDelegate: DynamicTracker.TrackerDelegate? = null

        fun setBridgeDelegate(delegate: DynamicBridge.BridgeDelegate) = apply { bridgeDelegate = delegate }

        fun setExtensionDelegate(delegate: Any) = apply { extensionDelegate = delegate }

        fun setTrackerDelegate(delegate: DynamicTracker.TrackerDelegate) = apply { trackerDelegate = delegate }

        /**
         * The config copies the values at this moment; later setter calls leave it unchanged.
         */
        fun build() = KfDynamicConfig(this)
    }
}
