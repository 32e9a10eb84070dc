/*
 * Null-safe TextView helpers that set text and visibility depending on whether the given string is
 * null or blank. A null receiver makes each one do nothing, and the helpers that return a value
 * return false.
 */
package com.kf.universal.pay.onecar.util

import android.view.View
import android.widget.TextView

/**
 * 设置TextView内容，顺便如果不是空字符串就返回true
 * @return 是否为有效的字符串
 */
fun TextView?.setNotNullOrBlank(str: CharSequence?): Boolean {
    if (this == null) return false
    // A blank string leaves the existing text in place.
    if (str.isNullOrBlank()) return false
    this.text = str
    return true
}

/**
 * 如果不是空字符串，则显示且设置内容，否则隐藏。顺便如果不是空字符串就返回true
 * @param predicate 确定显示需要的自定义规则
 * @return 是否为有效的字符串
 */
fun TextView?.notNullOrBlankToVisible(
    str: CharSequence?,
    predicate: ((tv: TextView, str: CharSequence) -> Boolean)? = null
): Boolean {
    if (this == null) return false
    if (str.isNullOrBlank()) {
        this.visibility = View.GONE
        return false
    }
    // A predicate that returns true has handled the text itself, so the text is not set here, but
    // the view still becomes visible.
    if (predicate != null && predicate(this, str)) {
        // 执行自定义的规则
    } else {
        this.text = str
    }
    this.visibility = View.VISIBLE
    return true
}

/**
 * 设置默认值，如果为空则取设置默认值的内容
 * @param def 默认值
 */
fun TextView?.setTextOrDefault(str: CharSequence?, def: CharSequence) {
    if (this == null) return
    this.text = if (str.isNullOrBlank()) def else str
}

/**
 * 如果不是空字符串，则显示且设置内容，否则不可见。
 */
fun TextView?.visibleOrInvisible(str: CharSequence?) {
    if (this == null) return
    if (str.isNullOrBlank()) {
        // Unlike GONE, INVISIBLE keeps the view's layout space.
        this.visibility = View.INVISIBLE
    } else {
        this.text = str
        this.visibility = View.VISIBLE
    }
}
