/*
 * Exposes one audio recording service that keeps a single mutable service config and hands every
 * call to a recorder controller, a mic permission checker and a listener dispatcher. Each business
 * delegate, the dispatcher and the checker are built from lambdas that read curServiceConfig, so
 * after init stores a new config they resolve managers from it. Init must run before the
 * permission methods act, because they check initFlag, which only init sets. Recording control and
 * listener registration are forwarded without that check. Starting a recording is still gated,
 * because it asks for mic permission first.
 */
package com.didi.sdk.foundation.core.audiorecorder

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.RecordServiceProvider.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceProvider
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.api.SceneType
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizAudioUploaderDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizEventTrackerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizLoggerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizTtsServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import com.didi.sdk.foundation.core.audiorecorder.recorder.AudioRecorderController
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The annotation binds this class to the AudioRecordServiceProvider interface, which is the type
 * callers use.
 */
@com.didichuxing.foundation.spi.annotation.ServiceProvider(AudioRecordServiceProvider::class)
class AudioRecordServiceProviderImpl : AudioRecordServiceProvider {

    /**
     * 录音时长、状态、异常、上传事件的监听分发器（懒加载）
     */
    private val listenerDispatcher by lazy {
        // The dispatcher takes lambdas rather than manager values, so the one lazily created
        // instance sees the current config's managers; before any init every lambda yields null.
        AudioRecordListenerDispatcher(
            { curServiceConfig?.bizManagers?.passportManager },
            { curServiceConfig?.bizManagers?.onlineStateManager },
            { curServiceConfig?.bizManagers?.orderServingManager },
            { curServiceConfig?.bizManagers?.ttsService }
        )
    }

    /**
     * 录音服务配置
     */
    private var curServiceConfig: AudioRecordServiceConfig? = null

    /**
     * 录音业务依赖：事件追踪代理
     */
    private val eventTracker = BizEventTrackerDelegate({ curServiceConfig?.bizManagers?.eventTracker })

    /**
     * 录音业务依赖：日志输出代理
     */
    private val logger = BizLoggerDelegate { curServiceConfig?.bizManagers?.logger }

    /**
     * 录音业务依赖：登录管理器代理
     */
    private val passportManager = BizPassportManagerDelegate { curServiceConfig?.bizManagers?.passportManager }

    /**
     * 录音业务依赖：ONLINE 状态管理器代理
     */
    private val onlineStateManager = BizOnlineStateManagerDelegate { curServiceConfig?.bizManagers?.onlineStateManager }

    /**
     * 录音业务依赖：订单服务状态管理器代理
     */
    private val orderServingManager = BizOrderServingManagerDelegate { curServiceConfig?.bizManagers?.orderServingManager }

    /**
     * 录音业务依赖：界面服务代理
     */
    private val bizViewService = BizViewServiceDelegate { curServiceConfig?.bizManagers?.viewService }

    /**
     * 录音业务依赖：语音服务代理
     */
    private val ttsService = BizTtsServiceDelegate { curServiceConfig?.bizManagers?.ttsService }

    /**
     * 录音业务依赖：音频上传代理
     */
    private val uploadService = BizAudioUploaderDelegate { curServiceConfig?.bizManagers?.audioUploader }

    /**
     * 麦克风权限检查模块
     *
     * The checker reads the activity through a lambda on each use, so it follows the latest config
     * passed to init.
     */
    private val permissionChecker by lazy {
        // The checker shares the same delegate instances as the recorder below, so both resolve
        // the same managers from one config.
        MicPermissionChecker(
            { curServiceConfig?.activity },
            passportManager,
            onlineStateManager,
            orderServingManager,
            bizViewService
        )
    }

    /**
     * 录音控制模块
     */
    private val recorder by lazy {
        // The controller takes the checker, so creating the controller also creates the checker.
        AudioRecorderController(
            permissionChecker,
            passportManager,
            onlineStateManager,
            orderServingManager,
            ttsService
        )
    }

    /**
     * 服务是否初始化完毕标记
     */
    private val initFlag = AtomicBoolean(false)

    /**
     * The instance lock keeps the equality check, the store of curServiceConfig and the whole
     * refresh from interleaving across concurrent calls. An equal serviceConfig (by equals)
     * returns at once, whatever recordConfig holds.
     */
    @Synchronized
    override fun init(recordConfig: AudioRecordConfig, serviceConfig: AudioRecordServiceConfig) {
        // 配置不变时不重复初始化
        if (curServiceConfig == serviceConfig) return

        // 缓存配置
        curServiceConfig = serviceConfig
        // The config was stored just above, so this log and every delegate used during refresh
        // already resolve the new config's managers.
        logger.log("录音服务初始化：配置刷新开始：$recordConfig")

        // 刷新配置
        AudioRecordConfigRefresher.refresh(
            { serviceConfig.context },
            serviceConfig::isDebugMode,
            logger,
            eventTracker,
            listenerDispatcher,
            recordConfig,
            passportManager,
            orderServingManager,
            uploadService
        )
        // 重新刷新上下文环境
        eventTracker.resetContext(serviceConfig.context)
        eventTracker.setContext(serviceConfig.context)
        // On every config change the dispatcher leaves the managers and registers with them again,
        // so it listens once to the current config's managers.
        listenerDispatcher.deInit()
        listenerDispatcher.doInit()
        // Release comes before prepare, so the controller is torn down and set up again on each
        // config change. On the first init, this call is what creates the controller and the
        // permission checker.
        recorder.release()
        recorder.prepare()

        // 记录录音配置
        eventTracker.setRecordConfig(recordConfig)

        logger.log("录音服务初始化：配置刷新结束")
        // The flag is set last, so isInitialized turns true only after every refresh step. Nothing
        // in this class sets it back to false.
        initFlag.set(true)
    }

    /**
     * It reads the atomic flag without the lock, so a caller does not wait for a running init. It
     * returns false until the first init reaches its final step.
     */
    override fun isInitialized(): Boolean = initFlag.get()

    override fun isRecording(): Boolean = recorder.isRecording()

    /**
     * Delegates with a duration of 0L. What 0 means is decided by the controller.
     */
    override fun startRecord() = startRecord(0L)

    /**
     * Before init, isMicPermissionGranted returns false, so a start request only logs and returns.
     */
    override fun startRecord(durationInMillis: Long) {
        // 校验麦克风权限
        if (!isMicPermissionGranted()) {
            logger.log("触发开始录音失败（无麦克风权限）")
            return
        }
        // 启动录音
        recorder.startRecord(durationInMillis)
    }

    /**
     * Forwarded with no init or permission check. The first call creates the controller if init
     * has not.
     */
    override fun pauseRecord() {
        recorder.pauseRecord()
    }

    override fun stopRecord() {
        recorder.stopRecord()
    }

    /**
     * Registration creates the dispatcher on first use, so listeners can be added before init.
     */
    override fun registerRecordDurationListener(listener: AudioRecordDurationListener) =
        listenerDispatcher.registerRecordDurationListener(listener)

    override fun unregisterRecordDurationListener(listener: AudioRecordDurationListener) =
        listenerDispatcher.unregisterRecordDurationListener(listener)

    override fun registerRecordErrorListener(listener: AudioRecordErrorListener) =
        listenerDispatcher.registerRecordErrorListener(listener)

    override fun unregisterRecordErrorListener(listener: AudioRecordErrorListener) =
        listenerDispatcher.unregisterRecordErrorListener(listener)

    override fun registerRecordStateListener(listener: AudioRecordStateListener) =
        listenerDispatcher.registerRecordStateListener(listener)

    override fun unregisterRecordStateListener(listener: AudioRecordStateListener) =
        listenerDispatcher.unregisterRecordStateListener(listener)

    /**
     * The provider's upload method name maps to the dispatcher's registerAudioUploadListener.
     */
    override fun registerRecordUploadListener(listener: AudioRecordUploadListener) =
        listenerDispatcher.registerAudioUploadListener(listener)

    override fun unregisterRecordUploadListener(listener: AudioRecordUploadListener) =
        listenerDispatcher.unregisterAudioUploadListener(listener)

    /**
     * Forwarded without an init check, like the other controller calls.
     */
    override fun resumeUploadTasks() = recorder.resumeUploadTasks()

    override fun sliceAudioFile() = recorder.sliceAudioFile()

    /**
     * Returning early before init also avoids creating the lazy checker.
     */
    override fun isMicPermissionGranted(): Boolean {
        // 服务未初始化时返回 false
        if (!isInitialized()) return false
        // 获取权限状态
        return permissionChecker.isMicPermissionGranted()
    }

    /**
     * Before init the method returns without calling the callback, so a caller waiting on it gets
     * no answer.
     */
    override fun checkMicPermission(@SceneType scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        // 服务未初始化时不处理
        if (!isInitialized()) return
        // 检查麦克风权限
        permissionChecker.checkMicPermission(scene, curPage, callback)
    }

    /**
     * Same gate as checkMicPermission: before init, no request is made and the callback is never
     * invoked.
     */
    override fun requestMicPermission(@SceneType scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        // 服务未初始化时不处理
        if (!isInitialized()) return
        // 请求麦克风权限
        permissionChecker.requestMicPermission(scene, curPage, callback)
    }
}
