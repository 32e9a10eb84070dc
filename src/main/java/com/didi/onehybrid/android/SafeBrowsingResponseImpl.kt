/*
 * Wraps the platform Safe Browsing response behind ISafeBrowsingResponse and is marked for API
 * level 27 and later. Each of its three actions passes its flag through unchanged, and none has
 * any effect when origin is null.
 */
package com.didi.onehybrid.android

import android.os.Build
import android.webkit.SafeBrowsingResponse
import androidx.annotation.RequiresApi
import com.didi.onehybrid.api.wrapper.ISafeBrowsingResponse

/**
 * SafeBrowsingResponseImpl
 * 包装器实现
 */
@RequiresApi(Build.VERSION_CODES.O_MR1)
class SafeBrowsingResponseImpl(val origin: SafeBrowsingResponse?) : ISafeBrowsingResponse {

    override fun showInterstitial(allowReporting: Boolean) {
        origin?.showInterstitial(allowReporting)
    }

    override fun proceed(report: Boolean) {
        origin?.proceed(report)
    }

    override fun backToSafety(report: Boolean) {
        origin?.backToSafety(report)
    }

    override fun getOriginEntity(): Any? {
        return origin
    }
}
