/*
 * Wraps each of the app's optional managers in a delegate that holds a supplier instead of the
 * manager. Every call runs the supplier first, so a new config changes which manager receives it.
 * When the supplier returns null, queries answer false or null and listener calls do nothing. The
 * event-tracker delegate also keeps its own context and record config and adds them to each event;
 * the other delegates hold no state.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import android.content.Context
import com.didi.sdk.business.api.RecordServiceProvider.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.AudioUploader
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.EventTracker
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.Logger
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.ViewService

/*
 * Each delegate reads the app's manager from the service's current config on every call, so it
 * follows a new config; without a manager it answers no and does nothing.
 */

class BizPassportManagerDelegate(private val acquire: () -> BizPassportManager?) : BizPassportManager {
    /**
     * False without a manager, so the controller never records and the permission checker treats
     * the driver as not working.
     */
    override fun isLogin() = acquire()?.isLogin() ?: false

    /**
     * Null without a manager; the uploader then reads a null ticket through the refresher's
     * function reference.
     */
    override fun getTicket() = acquire()?.getTicket()

    /**
     * A registration and its later unregister each go to whatever manager the supplier returns at
     * that moment. They reach the same manager only while the config keeps it.
     */
    override fun registerListener(listener: BizPassportManager.LoginStateChangedListener) {
        acquire()?.registerListener(listener)
    }

    override fun unregisterListener(listener: BizPassportManager.LoginStateChangedListener) {
        acquire()?.unregisterListener(listener)
    }
}

class BizOnlineStateManagerDelegate(private val acquire: () -> BizOnlineStateManager?) : BizOnlineStateManager {
    /**
     * False without a manager; recording needs online, so none starts.
     */
    override fun isOnline() = acquire()?.isOnline() ?: false

    override fun registerListener(listener: BizOnlineStateManager.OnlineStateChangedListener) {
        acquire()?.registerListener(listener)
    }

    override fun unregisterListener(listener: BizOnlineStateManager.OnlineStateChangedListener) {
        acquire()?.unregisterListener(listener)
    }
}

class BizOrderServingManagerDelegate(private val acquire: () -> BizOrderServingManager?) : BizOrderServingManager {
    /**
     * False without a manager. The refresher then picks the segment length rather than the trip
     * split, and a lost condition stops the recorder rather than pausing it.
     */
    override fun isTravelServing() = acquire()?.isTravelServing() ?: false

    override fun registerListener(listener: BizOrderServingManager.TravelServingStateChangedListener) {
        acquire()?.registerListener(listener)
    }

    override fun unregisterListener(listener: BizOrderServingManager.TravelServingStateChangedListener) {
        acquire()?.unregisterListener(listener)
    }

    override fun registerListener(listener: BizOrderServingManager.OrderOrStateChangedListener) {
        acquire()?.registerListener(listener)
    }

    override fun unregisterListener(listener: BizOrderServingManager.OrderOrStateChangedListener) {
        acquire()?.unregisterListener(listener)
    }
}

class BizTtsServiceDelegate(private val acquire: () -> TtsService?) : TtsService {
    override fun registerListener(listener: TtsService.TtsListener) {
        acquire()?.registerListener(listener)
    }

    override fun unregisterListener(listener: TtsService.TtsListener) {
        acquire()?.unregisterListener(listener)
    }
}

class BizLoggerDelegate(private val acquire: () -> Logger?) : Logger {
    override fun log(msg: String) {
        acquire()?.log(msg)
    }
}

class BizViewServiceDelegate(private val acquire: () -> ViewService?) : ViewService {
    override fun showMicPermissionDenied(scene: Int) {
        acquire()?.showMicPermissionDenied(scene)
    }
}

/**
 * Does not implement AudioUploader, whose getUploadUrl returns a non-null String. This method must
 * be able to answer null when there is no uploader.
 */
class BizAudioUploaderDelegate(private val acquire: () -> AudioUploader?) {
    /** The app's upload address, or null without an uploader. */
    fun getUploadUrl(): String? = acquire()?.getUploadUrl()
}

/** Tracks the service's events, each with the app's package and the record config's segment length. */
class BizEventTrackerDelegate(private val acquire: () -> EventTracker?) : EventTracker {
    /**
     * Volatile so that events tracked on other threads see the latest context.
     */
    @Volatile
    private var context: Context? = null

    @Volatile
    private var recordConfig: AudioRecordConfig? = null

    /** A new init: the context is taken again and the record config of the last one goes. */
    fun resetContext(context: Context) {
        this.context = context
        recordConfig = null
    }

    /**
     * Replaces only the context and keeps any record config, unlike resetContext.
     */
    fun setContext(context: Context) {
        this.context = context
    }

    fun setRecordConfig(config: AudioRecordConfig) {
        recordConfig = config
    }

    override fun trackEvent(eventId: String, attrs: Map<String, Any?>) {
        // attrs plus this map builds a new map in which these two keys win over the caller's.
        // Either value is null until it is set; for example, segment_len stays null until
        // setRecordConfig runs.
        acquire()?.trackEvent(eventId, attrs + mapOf("package" to context?.packageName, "segment_len" to recordConfig?.audioSegmentLen))
    }
}
