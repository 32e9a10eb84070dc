package com.didi.sdk.foundation.net

/** Returns a copy without the headers that the privacy filter removes for [url]. */
internal fun MutableMap<String, Any?>?.removePrivacyHeader(
    url: String
): Map<String, Any?>? {
    if (this == null) return null
    if (!NetRequestManager.get().isRemovePrivacyEnabled) return this
    val filter = NetRequestManager.get().removePrivacyConfig?.privacyFilter ?: return this
    // When removal is disabled, no filter is set or the URL doesn't match, the receiver itself
    // comes back, not a copy.
    if (!filter.matchesHeaderUrl(url)) return this
    // LinkedHashMap keeps the remaining entries in the receiver's iteration order.
    val result: MutableMap<String, Any?> = LinkedHashMap()
    for ((key, value) in entries) {
        if (!filter.shouldRemoveHeader(key, url)) {
            result[key] = value
        }
    }
    return result
}

/** Returns a copy without the params that the privacy filter removes for [url]. */
internal fun MutableMap<String, Any?>?.removePrivacyParam(url: String): Map<String, Any?>? {
    if (this == null) return null
    if (!NetRequestManager.get().isRemovePrivacyEnabled) return this
    val privacyConfig = NetRequestManager.get().removePrivacyConfig
    val filter = privacyConfig?.privacyFilter
    // Same rules as removePrivacyHeader, checked against the param URL and param keys.
    if (filter == null || !filter.matchesParamUrl(url)) return this
    val result: MutableMap<String, Any?> = LinkedHashMap()
    for ((key, value) in entries) {
        if (!filter.shouldRemoveParam(key, url)) {
            result[key] = value
        }
    }
    return result
}
