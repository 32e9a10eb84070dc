/*
 * Contract for asking whether the grey style should be applied; implementations report the answer
 * through the nested Callback.
 */
package com.didi.sdk.tools.widgets.graystyle.net

/**
 * 发起询问是否需要应用灰色风格的请求
 */
interface GreyStyleFlagRequest {

    /**
     * 接口回调
     */
    interface Callback {

        /**
         * 不需要应用灰色风格的回调
         */
        fun onGrayStyleDisabled()

        /**
         * 需要应用灰色风格的回调
         */
        fun onGrayStyleEnabled()
    }

    fun request(callback: Callback)
}
