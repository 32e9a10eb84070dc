/*
 * Builds the Glide request on the caller's thread, adding a circle crop for CIRCLE, and applies it
 * to the view inside DisplayApplyAction1 posted through Schedulers.
 */
package com.didi.sdk.tools.imageloader

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.didi.sdk.tools.imageloader.display.DisplayApplyAction1
import com.didi.sdk.tools.utils.Schedulers

/** Loads images into views through Glide, on the main thread. */
object ImageLoader {

    interface Callback

    enum class Shape { NORMAL, CIRCLE }

    @JvmStatic
    @JvmOverloads
    fun display(view: ImageView, url: String?, shape: Shape = Shape.NORMAL) {
        // Glide.with(view) ties the load to the view's hosting screen.
        val request = Glide.with(view).load(url)
        val shaped = if (shape == Shape.CIRCLE) request.circleCrop() else request
        Schedulers.executeOnMainThread(DisplayApplyAction1(shaped, 0, 0, null, false, shape, view))
    }
}
