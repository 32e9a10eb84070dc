/*
 * Holds, in one eagerly made instance reached through get(), the privacy config and the response
 * interceptor that the net layer reads for each request. Both can be set or cleared at any time;
 * NetRequestService reads responseInterceptor on each response, so a change applies to responses
 * that arrive after it.
 */
package com.didi.sdk.foundation.net

import com.didi.sdk.foundation.net.core.initconfig.INetResponseInterceptor

/** What the net layer applies to every request: the privacy filter and the response interceptor. */
class NetRequestManager private constructor() {

    /** Which headers and params to strip, and from which URLs. */
    class RemovePrivacyConfig(val privacyFilter: PrivacyFilter?)

    interface PrivacyFilter {
        fun matchesHeaderUrl(url: String): Boolean
        fun shouldRemoveHeader(key: String, url: String): Boolean
        fun matchesParamUrl(url: String): Boolean
        fun shouldRemoveParam(key: String, url: String): Boolean
    }

    /**
     * Volatile, so a value set on one thread is seen by the network threads that read it.
     */
    @Volatile
    var removePrivacyConfig: RemovePrivacyConfig? = null

    @Volatile
    var responseInterceptor: INetResponseInterceptor? = null

    /** Removal runs once a config is set and the privacy toggle allows the new privacy rules. */
    val isRemovePrivacyEnabled: Boolean
        get() = removePrivacyConfig != null && PrivacyParamsApollo.allowNewPrivacy()

    companion object {
        private val INSTANCE = NetRequestManager()

        @JvmStatic
        fun get() = INSTANCE
    }
}
