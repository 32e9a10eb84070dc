/*
 * A listener is picked when its list of target types holds the incoming type, and each picked
 * listener gets its own parse of the JSON.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.didi.listener.base.InnerDiPushListener
import com.google.gson.Gson
import java.lang.reflect.ParameterizedType

/**
 * Hands each DMC message to the DmcDiPushListeners registered for its type, its JSON data parsed
 * into the type that the listener's class gives DmcDiPushListener.
 */
open class DmcDiPushListenerInner(msgType: MsgType = MsgType.kMsgTypeDmcMsgReq) :
    InnerDiPushListener<DmcDiPushListener<*>>(msgType) {

    override fun dispatch(type: Int, payload: String?) {
        listeners.filter { type in it.getTargetMsgTypes() }.forEach { dispatch(it, type, payload) }
    }

    private fun <T> dispatch(listener: DmcDiPushListener<T>, type: Int, json: String?) {
        // Looks only at interfaces the listener's class declares itself: a class implementing
        // DmcDiPushListener<X> gets its JSON parsed as X, while one inheriting the interface from
        // a superclass makes first throw. Malformed JSON throws from Gson, so listeners after it
        // get nothing.
        val dataType = listener.javaClass.genericInterfaces.filterIsInstance<ParameterizedType>()
            .first { it.rawType == DmcDiPushListener::class.java }.actualTypeArguments[0]
        listener.onReceived(DmcMsg(type, Gson().fromJson<T>(json, dataType)))
    }
}
