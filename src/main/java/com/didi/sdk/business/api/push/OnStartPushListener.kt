package com.didi.sdk.business.api.push

/**
 * Des：push拉取监听者
 */
interface OnStartPushListener {
    /**
     * 调用push拉取
     * @param isOffline 是否是离线获取
     */
    fun onStartPush(isOffline: Boolean)
}
