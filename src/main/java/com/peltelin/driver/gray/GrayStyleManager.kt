/*
 * Listens to every page's lifecycle and asks the server for the grey flag on each init. The
 * request's callbacks set grayStyle, and each onActivityResumed greys the page when the flag is
 * set. When the flag turns on, the page already in front is greyed at once on the main thread,
 * because it gets no resume until it leaves.
 */
package com.peltelin.driver.gray

import android.app.Activity
import android.app.Application
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.tools.utils.Schedulers
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest
import com.peltelin.driver.gray.net.DriverGreyStyleFlagRequest

/**
 * The grey style: at start the app asks the server; while the answer is yes, every page whose
 * name is not in GrayWhitePages.whitePages is drawn grey as it comes to the front.
 */
object GrayStyleManager : GreyStyleFlagRequest.Callback, Application.ActivityLifecycleCallbacks {

    /**
     * Volatile so that a value written by the request callback is seen by apply on the main
     * thread.
     */
    @Volatile
    private var grayStyle = false

    private val grayPaint = Paint().apply {
        // A saturation of 0 removes all colour, so the layer's paint draws the page in shades of
        // grey.
        colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
    }

    @JvmStatic
    fun init(app: Application) {
        // Unregistering first keeps repeated init calls from adding this callback twice.
        app.unregisterActivityLifecycleCallbacks(this)
        app.registerActivityLifecycleCallbacks(this)
        DriverGreyStyleFlagRequest().request(this)
    }

    override fun onGrayStyleEnabled() {
        grayStyle = true
        Schedulers.executeOnMainThread { ContextProviderService.getInstance().activity?.let { apply(it) } }
    }

    override fun onGrayStyleDisabled() {
        grayStyle = false
    }

    private fun apply(activity: Activity) {
        // Matched on the class's simple name, so pages with the same short name in different
        // packages are treated alike.
        if (grayStyle && activity.javaClass.simpleName !in GrayWhitePages.whitePages) {
            activity.window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, grayPaint)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        apply(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
