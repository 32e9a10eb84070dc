/*
 * Listener that reports one Int message type and receives messages as nullable strings.
 */
package com.didi.sdk.business.api.push

interface CommonDiPushListener {
    fun getTargetMsgType(): Int
    fun onReceived(msg: String?)
}
