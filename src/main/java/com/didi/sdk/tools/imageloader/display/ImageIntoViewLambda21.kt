/*
 * Stores a Glide request builder with a target ImageView and starts that load only when invoked.
 */
package com.didi.sdk.tools.imageloader.display

import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.didi.sdk.tools.imageloader.ImageLoader

internal class ImageIntoViewLambda21(
    private val builder: RequestBuilder<*>,
    private val errorHolder: Int,
    private val placeHolder: Int,
    private val callback: ImageLoader.Callback?,
    private val useFadeAnim: Boolean,
    private val shape: ImageLoader.Shape,
    private val view: ImageView
) : Function0<Unit> {
    /**
     * Glide binds the request to the view, clearing any older one, and throws if not on the main
     * thread.
     */
    override fun invoke() {
        builder.into(view)
    }
}
