/*
 * Parses the raw push bytes as a BinaryMsg envelope and keeps only envelopes whose inner type
 * equals the subclass's payload type. It parses their payload bytes into the payload class with
 * the same Wire instance that onReceived then receives.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.tpush.protobuf.BinaryMsg
import com.squareup.wire.Message
import com.squareup.wire.Wire

/**
 * Takes the messages of one type and hands those carrying its payload type to onReceived, the
 * payload parsed into its payload class.
 */
abstract class AbsNormalDiPushListener<T : Message> : AbsPushRcvDataListener(), DiPushListener {
    private val wire = Wire()

    abstract fun getMsgTypeEnum(): MsgType

    abstract fun getPayloadTypeEnum(): PushMessageType

    abstract fun getPayloadMsgTypeClazz(): Class<T>

    protected abstract fun onReceived(wire: Wire, msg: T)

    override fun getPushType() = getMsgTypeEnum().value

    override fun onReceive(data: ByteArray) {
        val msg = wire.parseFrom(data, BinaryMsg::class.java)
        // A missing type reads as BinaryMsg.DEFAULT_TYPE; any other inner type is dropped without
        // a call.
        if (Wire.get(msg.type, BinaryMsg.DEFAULT_TYPE) == getPayloadTypeEnum().value) {
            // A missing payload falls back to BinaryMsg.DEFAULT_PAYLOAD before it becomes bytes.
            val payload = Wire.get(msg.payload, BinaryMsg.DEFAULT_PAYLOAD).toByteArray()
            onReceived(wire, wire.parseFrom(payload, getPayloadMsgTypeClazz()))
        }
    }
}
