/*
 * Wraps a configured Glide request and its destination ImageView as a function that starts the
 * load when invoked later.
 */
package com.didi.sdk.tools.imageloader.display

import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.didi.sdk.tools.imageloader.ImageLoader

internal class ImageIntoViewLambda25(
        private val builder: RequestBuilder<*>,
        private val errorHolder: Int,
        private val placeHolder: Int,
        private val callback: ImageLoader.Callback?,
        private val useFadeAnim: Boolean,
        private val shape: ImageLoader.Shape,
        private val view: ImageView
) : Function0<Unit> {
    /**
     * Glide allows into only on the main thread and clears any request previously bound to this
     * view before loading.
     */
    override fun invoke() {
        builder.into(view)
    }
}
