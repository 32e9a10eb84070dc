/*
 * Stand-in for the Casper SDK's fetcher: downloads a URL with OkHttp; an HTTP error or a failed
 * connection is a failed result.
 */
package com.didi.casper.core.network.fetcher

import com.didi.casper.core.network.CAResponse
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

object CAFetcher {

    private val client = OkHttpClient()

    fun fetch(url: String): Result<CAResponse> = runCatching {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            CAResponse(response.body?.bytes())
        }
    }
}
