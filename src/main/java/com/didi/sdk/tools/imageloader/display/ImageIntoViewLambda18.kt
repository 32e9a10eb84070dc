/*
 * Holds a prepared Glide request and its ImageView, deferring the load until this function is
 * invoked.
 */
package com.didi.sdk.tools.imageloader.display

import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.didi.sdk.tools.imageloader.ImageLoader

internal class ImageIntoViewLambda18(
    private val builder: RequestBuilder<*>,
    private val errorHolder: Int,
    private val placeHolder: Int,
    private val callback: ImageLoader.Callback?,
    private val useFadeAnim: Boolean,
    private val shape: ImageLoader.Shape,
    private val view: ImageView
) : Function0<Unit> {
    /**
     * Glide requires into on the main thread and replaces any request already bound to the view.
     */
    override fun invoke() {
        builder.into(view)
    }
}
