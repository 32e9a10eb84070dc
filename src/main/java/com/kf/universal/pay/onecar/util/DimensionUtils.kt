/*
 * Converts dp and sp values to pixels using the system display metrics, and builds a copy of a
 * decimal number string with each digit decremented.
 */
package com.kf.universal.pay.onecar.util

import android.content.res.Resources

/**
 * 获取像素密度
 */
val density: Float by lazy { Resources.getSystem().displayMetrics.density }

/**
 * 获取文字缩放比
 */
val scale: Float by lazy { Resources.getSystem().displayMetrics.scaledDensity }

/**
 * dp 转 px
 */
fun <T : Number> T.dpToPx(): Int = this.dpToPxFloat().toInt()

/**
 * sp 转 px
 */
private fun <T : Number> spToPx(number: T): Int =
    (scale * number.toFloat() + 0.5f).toInt()

/**
 * dp 转 px
 */
fun <T : Number> T.dpToPxFloat(): Float = if (this.toFloat() == 0f) 0f else density * this.toFloat() + 0.5f

/**
 * 将整数部分和小数部分逐位减1（0变为9）后重新拼接返回，整数部分结果为空时抛出NumberFormatException
 * @param numStr 数字字符串
 */
fun getInitScrollNumStr(numStr: String): String {
    // Example: "12.50" gives "01.49". A leading non-digit, as in "-5" or ".5", leaves the integer
    // part blank and throws.
    val split = numStr.split(".")
    val firstRes = getInitNumGroupStr(split[0])
    if (firstRes.isBlank()) throw NumberFormatException()
    // A blank fractional result, as for "5.", drops the dot entirely.
    val lastRes = if (split.size > 1) getInitNumGroupStr(split[1]) else ""
    return if (lastRes.isNotBlank()) "$firstRes.$lastRes" else firstRes
}

/**
 * 逐位减1（0变为9），遇到非数字字符时返回已转换的部分
 */
private fun getInitNumGroupStr(groupStr: String): String {
    var ans = ""
    if (groupStr.isBlank()) return ans
    try {
        for (i in groupStr.indices) {
            // (d + 9) % 10 decrements each digit, so 0 wraps to 9. A non-digit throws here, and
            // the digits converted so far are kept.
            ans += (groupStr.subSequence(i, i + 1).toString().toInt() + 9) % 10
        }
    } catch (e: NumberFormatException) {
    }
    return ans
}
