/*
 * Holds a prepared Glide request and its target ImageView as a no-argument function, so the load
 * can be started later by invoking it.
 */
package com.didi.sdk.tools.imageloader.display

import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.didi.sdk.tools.imageloader.ImageLoader

class DisplayApplyAction15<T>(
        private val requestBuilder: RequestBuilder<T>,
        private val errorHolder: Int,
        private val placeHolder: Int,
        private val callback: ImageLoader.Callback?,
        private val useFadeAnim: Boolean,
        private val shape: ImageLoader.Shape?,
        private val view: ImageView) : () -> Unit {
    override fun invoke() {
        intoView()
    }

    /**
     * Glide requires into(ImageView) on the main thread, and it cancels any earlier request on
     * this view.
     */
    fun intoView() {
        requestBuilder.into(view)
    }
}
