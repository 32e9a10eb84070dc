/*
 * Requests server configuration. Each request goes to one sequential executor and is tagged with a
 * fixed version, the Android type code and the driver's phone. The optional callback gets the
 * string result on a worker thread.
 */
package com.didi.sdk.business.config.api

import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.foundation.net.NetRequestService
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.Schedulers
import com.didichuxing.foundation.rpc.annotation.ThreadType

class BizServerConfigBiz {


    companion object {
        private const val DEFAULT_CONFIG_VERSION = "0.1"
        /**
         * The same value is sent for both apptype and ostype.
         */
        private const val APP_TYPE_ANDROID = 1
        private const val APP_TYPE_IOS = 2
        /**
         * Callbacks run on a worker thread, so a caller that updates UI must switch threads
         * itself.
         */
        private val CALLBACK_THREAD_TYPE = ThreadType.WORKER

        /**
         * 请求服务端配置，结果以字符串回调
         */
        @JvmOverloads
        fun doGetConfig(baseUrl: String, apiName: String, callback: NetRequestCallback<String>? = null) {
            // The request is built inside the scheduled block, so the phone number is read when
            // the block runs, not when doGetConfig is called.
            Schedulers.executeSequencely {
                NetRequestService.getInstance().sendRequest(NetRequest.Builder()
                    .url(baseUrl)
                    .path(apiName)
                    .param("version", DEFAULT_CONFIG_VERSION)
                    .param("apptype", APP_TYPE_ANDROID)
                    .param("ostype", APP_TYPE_ANDROID)
                    .param("phone", DriverInfoService.getInstance().phone)
                    .threadType(CALLBACK_THREAD_TYPE)
                    .build(), callback)
            }
        }
    }

}
