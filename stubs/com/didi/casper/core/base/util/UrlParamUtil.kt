/*
 * Stand-in for the Casper SDK's URL helper: the query parameters of a URL, decoded; null for a
 * URL that has no hierarchical part.
 */
package com.didi.casper.core.base.util

import android.net.Uri

object UrlParamUtil {

    fun parseQuery(url: String): Map<String, Any?>? {
        val uri = Uri.parse(url)
        if (uri.isOpaque) return null
        return uri.queryParameterNames.associateWith { uri.getQueryParameter(it) }
    }
}
