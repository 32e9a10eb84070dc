/*
 * Central entry point for the push channel: it starts and stops the push connection service and
 * routes received-data, connection-state and start-push listeners to the push managers. init must
 * run first. It builds the connection-state listener, subscribes to login changes and registers
 * every built-in and service-loaded listener. Login changes then drive start and stop. Data
 * listeners pass through an optional PushHandler, and addedPushListeners remembers which
 * replacement was added so it can be removed later. The sendMessage overloads encode a message
 * through TPushManager, adding the current city and country when a city is known, and return the
 * 8-byte value written back, read as an unsigned number.
 */
package com.didi.sdk.foundation.push.didi

import android.content.BroadcastReceiver
import android.content.Context
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.OnStartPushListener
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.dpush.DPushManager
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.PushConstants
import com.didi.sdk.foundation.push.PushEnvironment
import com.didi.sdk.foundation.push.didi.connection.PushConnService
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.didi.sdk.foundation.push.didi.listener.CommonDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.DmcDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.HhCommonDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.HhDmcDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didi.sdk.push.PushLog
import com.didi.sdk.tpush.IConnectionRspListener
import com.didi.sdk.tpush.contrl.TPushManager
import com.didi.sdk.tpush.protobuf.BinaryMsg
import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
import com.squareup.wire.Message
import com.squareup.wire.Wire
import java.math.BigInteger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.jvm.JvmStatic

object DiPushCenter : DriverInfoServiceProvider.LoginStateChangedListener {
    private const val TAG = "PushCenter -> "

    /**
     * Stays null until init runs, so registering connection listeners before init skips it,
     * because the null is ignored.
     */
    private var connectionListener: PushConnStateListener? = null

    /**
     * Each inner listener is created on its first getter call. unregisterAllListeners also calls
     * the getters, so it creates any listener that was never used.
     */
    private val commonPushListenerLazy = lazy { CommonDiPushListenerInner() }
    private val commonPushListenerHhLazy = lazy { HhCommonDiPushListenerInner() }
    private val dmcPushListenerLazy = lazy { DmcDiPushListenerInner() }
    private val dmcPushListenerHhLazy = lazy { HhDmcDiPushListenerInner() }

    /**
     * A copy-on-write set ignores duplicate registrations, and notifyOnStartDiPush iterates a
     * snapshot, so a listener may unregister itself during the callback.
     */
    private val onStartPushListeners = CopyOnWriteArraySet<OnStartPushListener>()

    /**
     * Optional hook that may replace a listener before it is added to the push manager.
     */
    @ServiceProviderInterface
    interface PushHandler {
        fun resolve(listener: AbsPushRcvDataListener): AbsPushRcvDataListener
        fun remove(listener: AbsPushRcvDataListener)
    }

    /**
     * Null when no provider is found, and then listeners are added to DPushManager unchanged.
     */
    private val pushHandler: PushHandler? = ServiceLoader(PushHandler::class.java, null).get()

    /**
     * Each listener given to addInternalPushListener, mapped to the one added in its place.
     */
    private val addedPushListeners = ConcurrentHashMap<AbsPushRcvDataListener, AbsPushRcvDataListener>()

    fun init(context: Context) {
        // Only the application context is kept, because PushConnStateListener holds it for the
        // lifetime of this object.
        val context = context.applicationContext

        // Must come before registerAllListeners, which hands this listener to
        // registerConnectStateListener. Called earlier, it would be null and silently skipped.
        connectionListener = PushConnStateListener(context)

        PushEnvironment.addLoginStateListener(this)

        PushLog.setLevel(if (PushEnvironment.isDebug()) 3 else 8)

        registerAllListeners()
    }

    fun release() {
        // Unsubscribing first keeps a login change during teardown from calling start again.
        PushEnvironment.removeLoginStateListener(this)
        unregisterAllListeners()
        stop()
    }

    fun start() {
        start(false)
    }

    fun start(isOffline: Boolean) {
        // A logged-out user never gets a connection. The login listener calls start again once the
        // user logs in.
        if (!PushEnvironment.isLoggedIn()) {
            PushEnvironment.log(TAG, " startPush cancelled. (logout)")
            return
        }

        val connected = isConnected()

        PushEnvironment.log(TAG, " startPush. connected = $connected")

        // When already connected this does nothing, so repeated calls are harmless.
        if (!connected) {
            try {
                PushConnService.start(isOffline)
            } catch (e: Throwable) {
                // Fall back to an online start; a second failure is ignored
                runCatching { PushConnService.start(false) }
            }
        }
    }

    fun stop() {
        PushConnService.stop()
    }

    fun registerPushListener(listener: AbsPushRcvDataListener?) {
        listener?.let { ApiLogger.getInstance().info(TAG, "添加DiPush监听（动态注册）：${listener.javaClass.name}") }
        addInternalPushListener(listener)
    }

    fun unregisterPushListener(listener: AbsPushRcvDataListener?) {
        listener?.let { ApiLogger.getInstance().info(TAG, "移除DiPush监听（动态注册）：${listener.javaClass.name}") }
        removeInternalPushListener(listener)
    }

    /**
     * getOrPut calls resolve only once per original listener. Registering the same listener again
     * passes the same stored replacement to DPushManager.
     */
    private fun addInternalPushListener(listener: AbsPushRcvDataListener?) {
        // The handler may return a different listener, and that one is added to DPushManager
        // instead of the original, and removed in its place later.
        listener?.let { DPushManager.getInstance().addListener(addedPushListeners.getOrPut(listener) { pushHandler?.resolve(listener) ?: listener }) }
    }

    /**
     * The mapping is removed here, so a later add resolves the listener again. A listener that was
     * never mapped is removed as itself.
     */
    private fun removeInternalPushListener(listener: AbsPushRcvDataListener?) {
        listener?.let { DPushManager.getInstance().removeListener(addedPushListeners.remove(listener) ?: listener) }
    }

    /**
     * The listener is registered with both inner common listeners, so it receives data that
     * arrives through either of them.
     */
    fun registerCommonPushListener(listener: CommonDiPushListener?) {
        if (listener != null) {
            getCommonPushListener().register(listener)
            getCommonPushListenerHh().register(listener)
        }
    }

    fun unregisterCommonPushListener(listener: CommonDiPushListener?) {
        if (listener != null) {
            getCommonPushListener().unregister(listener)
            getCommonPushListenerHh().unregister(listener)
        }
    }

    fun registerDmcPushListener(listener: DmcDiPushListener<*>?) {
        if (listener != null) {
            getDmcPushListener().register(listener)
            getDmcPushListenerHh().register(listener)
        }
    }

    fun unregisterDmcPushListener(listener: DmcDiPushListener<*>?) {
        if (listener != null) {
            getDmcPushListener().unregister(listener)
            getDmcPushListenerHh().unregister(listener)
        }
    }

    fun registerConnectStateListener(listener: IConnectionRspListener?) {
        listener?.let { TPushManager.getInstance().addConnectionRspListener(it) }
    }

    fun unregisterConnectStateListener(listener: IConnectionRspListener?) {
        listener?.let { TPushManager.getInstance().removeConnectionRspListener(it) }
    }

    /**
     * Returns the Boolean result of the set operation, or Unit when the listener is null.
     */
    fun registerOnStartPushListener(listener: OnStartPushListener?): Any = listener?.let { onStartPushListeners.add(it) } ?: Unit

    fun unregisterOnStartPushListener(listener: OnStartPushListener?): Any = listener?.let { onStartPushListeners.remove(it) } ?: Unit

    fun notifyOnStartDiPush(isOffline: Boolean) {
        onStartPushListeners.forEach { it.onStartPush(isOffline) }
    }

    /**
     * The four inner listeners go first. Then come service-loaded DiPushListener implementations
     * that are also data listeners, then loaded AbsPushRcvDataListener providers, then the
     * connection listener, then start-push listeners.
     */
    private fun registerAllListeners() {
        addInternalPushListener(getCommonPushListener())
        addInternalPushListener(getCommonPushListenerHh())
        addInternalPushListener(getDmcPushListener())
        addInternalPushListener(getDmcPushListenerHh())

        ServiceLoader.load(DiPushListener::class.java).forEach {
            if (it is AbsPushRcvDataListener) {
                ApiLogger.getInstance().info(TAG, "添加DiPush监听（静态注册）：${it.javaClass.name}")
                addInternalPushListener(it)
            }
        }

        ServiceLoader.load(AbsPushRcvDataListener::class.java).forEach { addInternalPushListener(it) }

        registerConnectStateListener(connectionListener)

        ServiceLoader.load(OnStartPushListener::class.java).forEach (::registerOnStartPushListener)
    }

    /**
     * Mirrors registerAllListeners. Removal looks up addedPushListeners by key equality, so the
     * replacement added earlier is what DPushManager removes.
     */
    private fun unregisterAllListeners() {
        removeInternalPushListener(getCommonPushListener())
        removeInternalPushListener(getCommonPushListenerHh())
        removeInternalPushListener(getDmcPushListener())
        removeInternalPushListener(getDmcPushListenerHh())

        ServiceLoader.load(DiPushListener::class.java).forEach {
            if (it is AbsPushRcvDataListener) {
                ApiLogger.getInstance().info(TAG, "移除DiPush监听（静态注册）：${it.javaClass.name}")
                removeInternalPushListener(it)
            }
        }

        ServiceLoader.load(AbsPushRcvDataListener::class.java).forEach { removeInternalPushListener(it) }

        unregisterConnectStateListener(connectionListener)

        ServiceLoader.load(OnStartPushListener::class.java).forEach (::unregisterOnStartPushListener)
    }

    fun isConnected(): Boolean {
        return TPushManager.getInstance().isConnected
    }

    fun showPushConnectedNotification() {
        PushConnService.showPushConnectedNotification()
    }

    fun showPushConnectingNotification() {
        PushConnService.showPushConnectingNotification()
    }

    fun clearAllPushNotification() {
        PushConnService.clearAllPushNotification()
    }

    /**
     * Returns null when the receiver is null, otherwise the result of the register call.
     */
    fun registerPushOnlineReceiver(receiver: BroadcastReceiver?): Unit? {
        return receiver?.let {
            BroadcastUtils.register(receiver, PushConstants.ACTION_PUSH_CONNECTED)
        }
    }

    fun registerPushOfflineReceiver(receiver: BroadcastReceiver?): Unit? {
        return receiver?.let {
            BroadcastUtils.register(receiver, PushConstants.ACTION_LINK_STATE_OFFLINE)
        }
    }

    @JvmStatic

    fun sendMessage(type: MsgType, msg: Message): BigInteger {
        return sendMessage(type.value, msg)
    }

    @JvmStatic

    fun sendMessage(msgType: Int, msg: Message): BigInteger {
        // The smart cast to BinaryMsg selects the BinaryMsg overload, so binary messages also get
        // the city fields filled in.
        if (msg is BinaryMsg) {
            return sendMessage(msgType, msg)
        }

        // encodeMessage writes its 8-byte result into this buffer. The bytes are reversed, and
        // signum 1 makes BigInteger read them as an unsigned magnitude, so a set high bit never
        // gives a negative result.
        val buffer = ByteArray(8)

        TPushManager.getInstance().encodeMessage(msgType, msg.toByteArray(), buffer)

        return BigInteger(1, PushEnvironment.reverseBytes(buffer))
    }

    @JvmStatic

    fun sendMessage(msgType: Int, msg: BinaryMsg): BigInteger {
        val buffer = ByteArray(8)

        // A message that already carries a real city id is sent unchanged.
        if (msg.city_id != null && BinaryMsg.DEFAULT_CITY_ID != msg.city_id) {
            TPushManager.getInstance().encodeMessage(msgType, msg.toByteArray(), buffer)
            return BigInteger(1, PushEnvironment.reverseBytes(buffer))
        }

        val cityId = PushEnvironment.cityId()
        // A negative city id means no city is known, so the message goes out without location
        // fields.
        if (cityId < 0) {
            TPushManager.getInstance().encodeMessage(msgType, msg.toByteArray(), buffer)
            return BigInteger(1, PushEnvironment.reverseBytes(buffer))
        }

        // The rebuilt message keeps the original fields and overwrites the location fields. For
        // example, cityId 5 gives city_id 5L and location_cityid "5".
        val newMsg = BinaryMsg.Builder(msg)
            .city_id(cityId.toLong())
            .location_country(PushEnvironment.country())
            .location_cityid("$cityId")
            .build()

        TPushManager.getInstance().encodeMessage(msgType, newMsg.toByteArray(), buffer)

        return BigInteger(1, PushEnvironment.reverseBytes(buffer))
    }

    @JvmStatic

    fun sendMessage(msgType: Int, bytes: ByteArray): BigInteger {
        // Same rule as the BinaryMsg overload, except that any city id already in the bytes is not
        // checked and gets replaced.
        val cityId = PushEnvironment.cityId()
        if (cityId < 0) {
            val buffer = ByteArray(8)
            TPushManager.getInstance().encodeMessage(msgType, bytes, buffer)
            return BigInteger(1, PushEnvironment.reverseBytes(buffer))
        }

        var msg: BinaryMsg? = null
        try {
            // Bytes that are not a valid BinaryMsg throw here. The error is ignored, and they are
            // sent raw below.
            msg = Wire().parseFrom(bytes, BinaryMsg::class.java)
        } catch (e: Exception) {
        }

        if (msg == null) {
            val buffer = ByteArray(8)
            TPushManager.getInstance().encodeMessage(msgType, bytes, buffer)
            return BigInteger(1, PushEnvironment.reverseBytes(buffer))
        }

        // Only type and payload are carried over from the parsed message, so any other field in
        // the original bytes is dropped before the location fields are added.
        val newMsgBytes = BinaryMsg.Builder()
            .type(msg.type)
            .payload(msg.payload)
            .city_id(cityId.toLong())
            .location_country(PushEnvironment.country())
            .location_cityid("$cityId")
            .build()
            .toByteArray()

        val buffer = ByteArray(8)
        TPushManager.getInstance().encodeMessage(msgType, newMsgBytes, buffer)

        return BigInteger(1, PushEnvironment.reverseBytes(buffer))
    }

    override fun onLoginStateChanged(isLogin: Boolean) {
        // Logging in starts an online connection. Logging out stops it and clears the push
        // notifications.
        if (isLogin) {
            start()
        } else {
            stop()
            clearAllPushNotification()
        }
    }

    private fun getDmcPushListener() = dmcPushListenerLazy.value

    private fun getDmcPushListenerHh() = dmcPushListenerHhLazy.value

    private fun getCommonPushListener() = commonPushListenerLazy.value

    private fun getCommonPushListenerHh() = commonPushListenerHhLazy.value
}
