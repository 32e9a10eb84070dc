/*
 * Callback contract with a single no-argument hook for the report lifecycle.
 */
package com.didi.sdk.business.core.locationreport.api.interfaces

interface IReportListener {
    /**
     * 上报生命周期监听
     */
    fun onReport()
}
