/*
 * Kills the app process when an activity is destroyed, provided the app is not busy, no activity
 * is on top, a remote toggle allows it, the OS is new enough and enough time has passed since the
 * home screen was entered. entryAppHome records the start time and registers this object for
 * lifecycle callbacks. onActivityDestroyed then runs the checks in order, reading the toggle
 * parameters through getKillProcessMinTime. The other callbacks only log or do nothing.
 */
package com.peltelin.driver.app.compat

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.os.SystemClock

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.AppStateService
import com.didi.sdk.business.api.ToggleServiceLocator
import com.didi.sdk.business.view.BaseRawActivity

import kotlin.jvm.JvmStatic

/**
 * Android 14默认开启，其他版本默认关闭
 */
object Android14ExitAppUtil : Application.ActivityLifecycleCallbacks {

    /**
     * 后台杀进程默认支持的最小Android系统版本
     */
    private const val MIN_API_LEVEL_FOR_KILL_BACKGROUND_PROCESS = 34

    /**
     * 进入App首页的时间点
     */
    private var entryAppTimePoint = 0L

    /**
     * 进入App首页
     */
    @JvmStatic
    fun entryAppHome(app: Application) {
        // Uses elapsedRealtime so the measured gap keeps counting through sleep and is not
        // affected by wall-clock changes. While this stays 0, because entryAppHome was never
        // called, killing is blocked.
        entryAppTimePoint = SystemClock.elapsedRealtime()
        // Unregistering first stops repeated entryAppHome calls from registering this object
        // twice, so each lifecycle event is handled once.
        app.unregisterActivityLifecycleCallbacks(this)
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        ApiLogger.getInstance().log("onActivityStarted ${activity.javaClass.simpleName}")
    }

    override fun onActivityStopped(activity: Activity) {
        ApiLogger.getInstance().log("onActivityStopped ${activity.javaClass.simpleName}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        ApiLogger.getInstance().log("onActivityDestroyed ${activity.javaClass.simpleName}")

        // App处于忙碌状态时，不进行后台进程杀死
        val appStateService = AppStateService.getInstance()
        if (appStateService.isBusy()) {
            return
        }

        if (entryAppTimePoint <= 0L) {
            ApiLogger.getInstance().log("ProcessKillDetectTask", "cancel for illegal entryAppTimePoint ($entryAppTimePoint)")
            return
        }

        // A value of 0 or below comes either from a -1, when the toggle, experiment or API level
        // rules killing out, or from a configured min_time that is not positive.
        val killProcessMinTime = getKillProcessMinTime()
        if (killProcessMinTime <= 0L) {
            ApiLogger.getInstance().log("ProcessKillDetectTask", "cancel for illegal killProcessMinTime ($killProcessMinTime)")
            return
        }

        val curEntryAppTime = SystemClock.elapsedRealtime() - entryAppTimePoint
        // Example: entryAppHome at 10,000 ms and a destroy at 11,500 ms gives 1,500, which is not
        // above the default of 2,000, so nothing is killed. A destroy at 12,500 ms gives 2,500,
        // and the checks go on.
        if (curEntryAppTime <= killProcessMinTime) {
            ApiLogger.getInstance().log("ProcessKillDetectTask", "cancel for limit of minTime (killProcessMinTime = $killProcessMinTime, curEntryAppTime = $curEntryAppTime)")
            return
        }

        // 已满足系统版本及最小时间的要求
        if (BaseRawActivity.getTopActivity() == null) {
            // 所有的Activity已经关闭，杀掉进程
            ApiLogger.getInstance().log("ProcessKillDetectTask", "run ~ topActivity is null")
            android.os.Process.killProcess(android.os.Process.myPid())
            // Runs as a second way to end the process if killProcess returns.
            System.exit(0)
        }
    }

    /**
     * 根据开关配置获取杀进程所需的最小时间，不满足条件时返回-1
     */
    private fun getKillProcessMinTime(): Long {
        // Checks the toggle, then its experiment, then the API level, returning -1 as soon as one
        // of them fails.
        val toggle = ToggleServiceLocator.getInstance().getToggle("kfdriver_auto_kill_process")
        if (!toggle.allow()) {
            // 后台杀进程开关关闭
            ApiLogger.getInstance().log("ProcessKillDetectTask", "toggle disallow")
            return -1
        }
        val killProcessConfig = toggle.experiment
        if (killProcessConfig == null) {
            ApiLogger.getInstance().log("ProcessKillDetectTask", "experiment is null")
            return -1
        }
        val minApiLevelKey = "api_level"
        // The api_level parameter overrides the default of 34. For example, with no parameter set,
        // an SDK 33 device fails this check and gets -1.
        val minApiLevel = killProcessConfig.getParam(minApiLevelKey, MIN_API_LEVEL_FOR_KILL_BACKGROUND_PROCESS)
        if (Build.VERSION.SDK_INT < minApiLevel) {
            // 当前Android系统版本不符合后台杀进程处理的要求
            ApiLogger.getInstance().log("ProcessKillDetectTask", "sys api-level($minApiLevel) version")
            return -1
        }

        val minTimeKey = "min_time"
        val defaultKillProcessMinTime = 2000
        // min_time is treated as milliseconds, because it is compared with elapsedRealtime
        // differences. If it is absent, the default is 2000 ms.
        return killProcessConfig.getParam(minTimeKey, defaultKillProcessMinTime).toLong()
    }

    /**
     * Creation, resume, pause and state-save events play no part in the kill decision.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

}
