/*
 * Extension helpers that turn resource ids into strings, colors, drawables and pixel sizes through
 * the application context from SpiDepsApi, convert dp to pixels, inflate layouts and fetch
 * ViewModels. The extensions are members of the class, so callers need an instance in scope, e.g.
 * with(ExtFunctionUtil()), to use them. Both inflate helpers share one lazily created inflater
 * held in the companion.
 */
package com.didi.sdk.foundation.tools

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ExtFunctionUtil {

    companion object {
        /**
         * Created on the first inflate call and then reused by both inflate helpers.
         */
        @JvmStatic
        private val layoutInflater by lazy {
            LayoutInflater.from(SpiDepsApi.getAppContext())
        }
    }

    /**
     * 获取字符串
     *
     */
    fun Int.getAsString(): String {
        // Ids of zero or below skip the lookup, so 0.getAsString() returns "".
        return if (this <= 0) "" else SpiDepsApi.getAppContext().getString(this)
    }

    /**
     * 根据参数获取字符串
     *
     */
    fun Int.getAsString(vararg params: Any?): String {
        return if (this <= 0)
            ""
        else
            SpiDepsApi.getAppContext().resources.getString(this, *params)
    }

    /**
     * 获取颜色值
     *
     */
    @ColorInt
    fun Int.getAsColor(): Int {
        // A non-positive id returns 0, which as a color int is fully transparent.
        return if (this <= 0) 0 else SpiDepsApi.getAppContext().resources.getColor(this)
    }

    /**
     * 解析颜色值,如"#AC90FF"
     * @param default 默认颜色
     */
    @ColorInt
    fun String?.parseAsColor(default: Int = Color.TRANSPARENT): Int {
        // A null string returns default without trying to parse it.
        if (this == null) return default
        // Text that Color.parseColor rejects, such as "AC90FF" without '#', makes it throw;
        // runCatching catches that and default is returned.
        return kotlin.runCatching {
            Color.parseColor(this)
        }.getOrDefault(default)
    }

    /**
     * 获取 Drawable
     *
     */
    fun Int.getAsDrawable(): Drawable {
        return SpiDepsApi.getAppContext().resources.getDrawable(this)
    }

    /**
     * 获取 dimen 值
     *
     */
    fun Int.getAsPixels(): Int =
        SpiDepsApi.getAppContext().resources.getDimensionPixelSize(this)

    /**
     * 12.dp2px
     */
    fun Number.dp2px(): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(), Resources.getSystem().displayMetrics
    ).toInt()

    /**
     * With both defaults the view is inflated with no parent, so it gets no layout params from a
     * parent; the inflated root is returned.
     */
    fun Int.inflate(
        parent: ViewGroup? = null,
        attachToParent: Boolean = false
    ) = layoutInflater.inflate(this, parent, attachToParent)

    /**
     * The receiver supplies layout params; when attachToParent is true, LayoutInflater returns the
     * receiver itself rather than the new view.
     */
    fun <T : View> ViewGroup.inflate(@LayoutRes layout: Int, attachToParent: Boolean = false) = layoutInflater.inflate(layout, this, attachToParent) as T

    /**
     * 获取当前缓存的ViewModel实例
     * @param configLiveData ViewModel可以的getliveData 应该在这里初始化
     */
    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(configLiveData: T.() -> Unit = {}): T {
        // The provider returns the instance already cached in the owner's store, so configLiveData
        // runs again on every call, even for an existing instance.
        return ViewModelProvider(this).get(T::class.java).apply { configLiveData() }
    }

    /**
     * Behaves like getSelfViewModel, but takes the owner as an argument.
     */
    inline fun <reified T : ViewModel> getViewModel(owner: ViewModelStoreOwner, configLiveData: T.() -> Unit= {}): T {
        return ViewModelProvider(owner).get(T::class.java).apply{configLiveData()}
    }

}
