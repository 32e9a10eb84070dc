package com.didi.sdk.foundation.apollo.core

import com.didichuxing.apollo.sdk.net.RequestHandler
import com.didichuxing.apollo.sdk.net.RequestParams

/**
 * Adds the global parameters supplied by [globalParamsGetter] to every request.
 */
class GlobalParamsRequestHandler(private val globalParamsGetter: () -> Map<String, Any?>) : RequestHandler() {

    override fun handleRequestParams(requestParams: RequestParams) {
        // The getter runs on every request, so changes apply at once; matching keys take the
        // global value.
        requestParams.params.putAll(globalParamsGetter())
    }
}
