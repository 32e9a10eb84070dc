/*
 * Each getter calls getInstance on every read rather than keeping a reference, so nothing is
 * captured when the object is first used.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.ContextProviderService

/** What the passport module takes from the app: its logger and its context. */
object PassportHost {
    val logger: ApiLogger
        get() = ApiLogger.getInstance()

    val contextProvider: ContextProviderService
        get() = ContextProviderService.getInstance()
}
