/*
 * Stand-in for the Casper SDK's config: the application it runs in and its options, where a
 * forced refresh of cached JS is off unless the options say so.
 */
package com.didi.casper.core.config

import android.content.Context

class CACasperConfig(val context: Context, private val options: Options = Options()) {

    fun options(): Options = options

    class Options(private val enabled: Boolean = false) {
        fun isEnabled(): Boolean = enabled
    }
}
