/*
 * Decodes each push of its MsgType into an inner type and UTF-8 text with a fresh Wire, and leaves
 * to the subclass's dispatch which registered listeners hear it.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.tpush.protobuf.BinaryMsg
import com.squareup.wire.Wire
import java.util.concurrent.CopyOnWriteArraySet

/** Takes the messages of one type and dispatches each one's inner type and text to its listeners. */
abstract class InnerDiPushListener<L : Any>(private val msgType: MsgType) : AbsPushRcvDataListener() {
    /**
     * Copy-on-write, so dispatch iterates a snapshot while listeners change; adding one twice
     * keeps it once.
     */
    protected val listeners = CopyOnWriteArraySet<L>()

    fun register(listener: L) {
        listeners.add(listener)
    }

    fun unregister(listener: L) {
        listeners.remove(listener)
    }

    override fun getPushType() = msgType.value

    override fun onReceive(data: ByteArray) {
        val msg = Wire().parseFrom(data, BinaryMsg::class.java)
        // A missing payload reaches dispatch as null.
        dispatch(Wire.get(msg.type, BinaryMsg.DEFAULT_TYPE), msg.payload?.utf8())
    }

    protected abstract fun dispatch(type: Int, payload: String?)
}
