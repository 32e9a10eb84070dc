/*
 * Sets the top byte of an ARGB color to a clamped alpha, keeping its RGB bits; the Int extensions
 * call the static functions.
 */
package com.didi.sdk.tools.utils

class ColorUtil {
    fun Int.getWithAlpha(alpha: Float): Int {
        return getColorWithAlpha(this, alpha)
    }

    fun Int.getWithAlphaInt(alpha: Int): Int {
        return getColorWithAlphaInt(this, alpha)
    }

    companion object {
        @JvmStatic
        fun getColorWithAlpha(color: Int, alpha: Float): Int {
            // Example: alpha 0.5 gives 127 (0x7F), so 0xFF112233 becomes 0x7F112233; alpha below 0
            // or above 1 clamps to 0 or 255.
            return Math.min(255, Math.max(0, (alpha * 0xFF).toInt())) shl 24 or (color and 0x00FFFFFF)
        }

        @JvmStatic
        fun getColorWithAlphaInt(color: Int, alpha: Int): Int {
            return Math.min(255, Math.max(0, alpha)) shl 24 or (color and 0x00FFFFFF)
        }
    }
}
