/*
 * Defers loading an image into a view: the Glide builder is applied only when invoke runs.
 */
package com.didi.sdk.tools.imageloader.display

import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.didi.sdk.tools.imageloader.ImageLoader

internal class ImageIntoViewLambda2(
    private val builder: RequestBuilder<*>,
    private val errorHolder: Int,
    private val placeHolder: Int,
    private val callback: ImageLoader.Callback?,
    private val useFadeAnim: Boolean,
    private val shape: ImageLoader.Shape,
    private val view: ImageView
) : Function0<Unit> {
    /**
     * Must run on the main thread, since Glide's into rejects other threads; prior requests on the
     * view are cleared.
     */
    override fun invoke() {
        builder.into(view)
    }
}
