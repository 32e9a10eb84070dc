/*
 * Generic listener reporting several message types and receiving typed DmcMsg payloads.
 */
package com.didi.sdk.business.api.push

import com.didi.sdk.business.api.push.model.DmcMsg

interface DmcDiPushListener<T> {
    fun getTargetMsgTypes(): IntArray
    fun onReceived(dmcMsg: DmcMsg<T>)
}
