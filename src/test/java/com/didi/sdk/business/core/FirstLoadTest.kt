/*
 * Runs chosen classes through their first loading again, so that what they read, build or register
 * in static initialisation can be checked as it happens on the app's start. freshLoader defines
 * the named classes, and the classes nested in them, from the parent's own class files. Every
 * other class, including the Apollo, Omega and DPushManager singletons and the tests' own classes,
 * is delegated, so state set up in the test is shared with the fresh copies. Each test first sets
 * toggles or registers providers, then loads the class anew, calls it through reflection and
 * checks the shared recorders.
 */
package com.didi.sdk.business.core

import com.didi.sdk.business.core.assistantwindow.api.AssistantWindow
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowProxy
import com.didi.sdk.business.core.locationreport.utils.LocationReportTrackUtil
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.dpush.DPushManager
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.didichuxing.omega.sdk.Omega
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What classes do when they are first loaded, as on the app's start; other tests may have loaded them already. */
@RunWith(RobolectricTestRunner::class)
class FirstLoadTest {

    /** Loads the named classes and their nested ones anew; every other class is the tests' own. */
    private fun freshLoader(vararg names: String) = object : ClassLoader(javaClass.classLoader) {
        // The per-name lock keeps two threads from defining the same name twice, because
        // defineClass throws on a duplicate definition in one loader.
        override fun loadClass(name: String, resolve: Boolean): Class<*> = synchronized(getClassLoadingLock(name)) {
            // A name matches when it equals a listed name or is nested in one. For example, with
            // "a.B" listed, both "a.B" and "a.B$C" are defined here, while "a.Bx" goes to the
            // parent.
            if (names.none { name == it || name.startsWith("$it$") }) return super.loadClass(name, resolve)
            // findLoadedClass returns the copy this loader has already defined. Otherwise the
            // bytes are read from the parent's class file and defined here, so the class gets its
            // own static state.
            findLoadedClass(name) ?: parent.getResourceAsStream(name.replace('.', '/') + ".class")!!.readBytes()
                .let { defineClass(name, it, 0, it.size) }
        }
    }

    @Test
    fun locationReportTrackUtilTakesTheLimitItFindsAtStart() {
        // The toggle is set before the fresh copy loads, so its initialisation sees a count-down
        // limit of 1.
        Apollo.setToggle("kfdriver_mixing_err_report", true, mapOf("loc_report_err_count_down" to 1))
        // Omega keeps events from earlier tests, so only the growth is counted.
        val before = Omega.getTrackedEvents().size
        val name = LocationReportTrackUtil::class.java.name
        // The method is static, so it is invoked with a null receiver on the fresh class.
        freshLoader(name).loadClass(name).getMethod("trackLocReportErr", Int::class.java)
            .invoke(null, LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY)
        // The toggle is switched off before the assertion, so a failing assertion does not leave
        // it on for later tests.
        Apollo.setToggle("kfdriver_mixing_err_report", false, emptyMap<String, Any>())
        assertEquals(1, Omega.getTrackedEvents().size - before)
    }

    /**
     * Registered under AssistantWindow, so a ServiceLoader that is given this class can hand it to
     * the proxy.
     */
    @ServiceProvider(AssistantWindow::class)
    class CountingWindow : AssistantWindow {
        /**
         * isShowing and isVisible turn true once show has run at least once.
         */
        var shown = 0
        override fun canShow() = true
        override fun isEnabled() = true
        override fun isShowing() = shown > 0
        override fun isVisible() = shown > 0
        override fun show() {
            shown++
        }
        override fun hide() {}
        override fun release() {}
        override fun reset() {}
        override fun addCallback(callback: AssistantWindow.Callback?) {}
        override fun removeCallback(callback: AssistantWindow.Callback?) {}
        /**
         * Callbacks are ignored, so a callback show counts like a plain show.
         */
        override fun showWithCallback(callback: AssistantWindow.Callback?) = show()
    }

    /** The proxy as the app's first call to it makes it, with the windows registered by then. */
    private fun firstProxy(vararg windows: Class<*>): AssistantWindow {
        // ServiceLoader is loaded fresh as well, so its registry holds only what this call
        // registers before the proxy first asks it.
        val loader = freshLoader(AssistantWindowProxy::class.java.name, ServiceLoader::class.java.name)
        // windows.javaClass is the array's type, so the lookup finds register taking an array of
        // classes. The cast hands the whole array over as the single argument.
        loader.loadClass(ServiceLoader::class.java.name).getMethod("register", windows.javaClass).invoke(null, windows as Any)
        // The first getInstance on the fresh proxy class builds the instance from the windows
        // registered just before.
        return loader.loadClass(AssistantWindowProxy::class.java.name).getMethod("getInstance").invoke(null) as AssistantWindow
    }

    @Test
    fun assistantWindowProxyHandsCallsToTheWindowAndIsNullSafeWithoutOne() {
        // With no window registered, every call must return without throwing, and every query must
        // answer false.
        val none = firstProxy()
        none.show()
        none.showWithCallback(null)
        none.addCallback(null)
        none.hide()
        none.reset()
        none.release()
        assertFalse(none.canShow() || none.isEnabled || none.isShowing || none.isVisible)
        // CountingWindow comes from the test loader, so it implements the same AssistantWindow
        // interface that the proxy uses.
        val proxy = firstProxy(CountingWindow::class.java)
        assertFalse(proxy.isShowing)
        proxy.show()
        assertTrue(proxy.isShowing && proxy.isEnabled)
    }

    /**
     * resolve returns a new wrapper on every call. Unregistering therefore only works if the
     * center removes the listener object it put in place at registration, not a newly resolved
     * one.
     */
    @ServiceProvider(DiPushCenter.PushHandler::class)
    class WrappingHandler : DiPushCenter.PushHandler {
        override fun resolve(listener: AbsPushRcvDataListener) = object : AbsPushRcvDataListener() {
            override fun getPushType() = listener.pushType
            override fun onReceive(data: ByteArray) = listener.onReceive(data)
        }
        override fun remove(listener: AbsPushRcvDataListener) {}
    }

    @Test
    fun aPushListenerPutInPlaceByTheHandlerIsTheOneTakenOff() {
        // The handler must be loaded fresh too. The fresh DiPushCenter brings its own nested
        // PushHandler interface, which the test's copy of WrappingHandler would not implement.
        val loader = freshLoader(DiPushCenter::class.java.name, ServiceLoader::class.java.name, WrappingHandler::class.java.name)
        val handlers = arrayOf<Class<*>>(loader.loadClass(WrappingHandler::class.java.name))
        loader.loadClass(ServiceLoader::class.java.name).getMethod("register", handlers.javaClass).invoke(null, handlers as Any)
        // DiPushCenter is a Kotlin object, so its methods are called on the instance read from its
        // static INSTANCE field.
        val center = loader.loadClass(DiPushCenter::class.java.name)
        val heard = mutableListOf<Int>()
        val listener = object : AbsPushRcvDataListener() {
            override fun getPushType() = 99
            override fun onReceive(data: ByteArray) {
                heard.add(data.size)
            }
        }
        // A push is delivered after registering and again after unregistering, so only the first
        // push may reach the listener.
        listOf("registerPushListener", "unregisterPushListener").forEach {
            center.getMethod(it, AbsPushRcvDataListener::class.java).invoke(center.getField("INSTANCE").get(null), listener)
            DPushManager.getInstance().deliver(99, ByteArray(1))
        }
        // One delivery of a one-byte array was heard, and none after removal.
        assertEquals(listOf(1), heard)
    }
}
