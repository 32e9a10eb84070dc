/*
 * Swaps an absolute URL's scheme and authority for the server's, read from a system property on
 * each call.
 */
package com.didi.sdk.foundation.net

import android.net.Uri
import com.didi.sdk.business.api.RequestEnvService

/** Points a URL at the server that the request setting names, keeping its path and query. */
object UrlConverter {

    @JvmStatic
    fun convert(url: String?): String? {
        val server = System.getProperty(RequestEnvService.SERVER_PROPERTY)
        // No server, an empty url or a hostless one returns url unchanged.
        if (url.isNullOrEmpty() || server.isNullOrEmpty() || Uri.parse(url).host == null) return url
        val target = Uri.parse(server)
        return Uri.parse(url).buildUpon().scheme(target.scheme).encodedAuthority(target.encodedAuthority).build().toString()
    }
}
