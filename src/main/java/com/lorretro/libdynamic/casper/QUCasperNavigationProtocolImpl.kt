/*
 * Builds page info for a Casper fragment from its arguments. It holds the query parameters parsed
 * from the router URI, plus the page context and the raw URI, and it is empty when the fragment
 * has no arguments.
 */
package com.lorretro.libdynamic.casper

import androidx.fragment.app.Fragment

import com.didi.casper.core.fragment.CACasperNavigationHandlerProtocol
import com.didi.casper.core.base.util.UrlParamUtil

class QUCasperNavigationProtocolImpl: CACasperNavigationHandlerProtocol {

    override fun queryInfoForFragment(fragment: Fragment): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        fragment.arguments?.let { bundle ->
            bundle.getString("DRouter_request_build_uri")?.run {
                UrlParamUtil.parseQuery(this)?.run {
                    map.putAll(this)
                }
            }
            // These keys are set after the query parameters, so they overwrite any query parameter
            // of the same name; both values may be null.
            map["CAPageContextKey"] = bundle.getSerializable("CAPageContextKey")
            map["origin_url"] = bundle.getString("DRouter_request_build_uri")
        }
        return map
    }
}
