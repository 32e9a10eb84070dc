/*
 * Turns a prepared Glide load into a deferred no-argument action whose invocation starts the
 * request on the stored view.
 */
package com.didi.sdk.tools.imageloader.display

import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.didi.sdk.tools.imageloader.ImageLoader

internal class ImageIntoViewLambda22(
    private val builder: RequestBuilder<*>,
    private val errorHolder: Int,
    private val placeHolder: Int,
    private val callback: ImageLoader.Callback?,
    private val useFadeAnim: Boolean,
    private val shape: ImageLoader.Shape,
    private val view: ImageView
) : Function0<Unit> {
    /**
     * On the main thread only, Glide attaches this request to the view and drops whatever request
     * the view held before.
     */
    override fun invoke() {
        builder.into(view)
    }
}
