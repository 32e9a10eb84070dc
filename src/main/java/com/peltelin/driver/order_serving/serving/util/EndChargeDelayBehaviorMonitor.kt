/*
 * Watches one order near its destination and broadcasts a behavior code if the driver either
 * lingers nearby too long or drives away without ending the charge. newInstance decides whether a
 * monitor is created, using the order's policy flag, a remote toggle with its experiment
 * parameters, the caller's distance and the last known location. It also records the order id in a
 * process-wide set. start registers for order and login broadcasts, creates two detectors and
 * polls the location every 3 seconds, feeding each detector the distance to the destination. stop,
 * triggered only from onReceive, cancels the poll and unregisters.
 */
package com.peltelin.driver.order_serving.serving.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.ToggleServiceLocator
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didi.sdk.tools.utils.DistanceUtil
import com.didi.sdk.tools.utils.Schedulers
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledFuture

class EndChargeDelayBehaviorMonitor(
    orderIdToMonitor: String,
    private val destLng: Double,
    private val destLat: Double,
    private val distanceDetectThreshold: Int,
    private val detectDurationInMillis: Int
) : BroadcastReceiver() {
    /**
     * Compared against the order id carried by incoming broadcasts, so only events for this order
     * stop the monitor.
     */
    private val orderId: String
    private var started = false
    private var futureTask: ScheduledFuture<*>? = null

    private val detectors: MutableList<Detector> by lazy {
        ArrayList()
    }

    init {
        orderId = orderIdToMonitor
    }

    /**
     * A second call while started is ignored, so the detectors and the scheduled task are created
     * once per start.
     */
    fun start() {
        if (started) {
            return
        }
        BroadcastUtils.register(
            this,
            "action_end_charge_success",
            "action_order_status_changed",
            "action_order_canceled_by_driver",
            "action_order_cancel_by_passenger",
            "action_order_serving_activity_finished",
            "didi.intent.action.loginOut_success"
        )
        started = true
        // The stay detector fixes its deadline at construction, so the stay duration is counted
        // from start(), not from newInstance.
        detectors.add(StayAroundDestDetector(detectDurationInMillis, distanceDetectThreshold))
        detectors.add(StayAwayFromDestDetector(distanceDetectThreshold))
        // The first poll runs one interval after start. When no location is known, the tick is
        // skipped and no detector advances.
        futureTask = Schedulers.scheduleAtFixedRate({
            val locationService = LocationService.getInstance()
            val lastLocation = locationService.getLastLocation()
            if (lastLocation != null) {
                ApiLogger.getInstance()
                    .log(
                        "EndChargeDelayBehaviorMonitor",
                        "目的地经纬度——lat：" + destLat + "  lng：" + destLng + " 司机经纬度——lat：" + lastLocation.latitude + "  lng：" + lastLocation.longitude
                    )
                val distance = DistanceUtil.getDistance(
                    destLat, destLng,
                    lastLocation.latitude,
                    lastLocation.longitude
                ).toLong()
                // Both detectors get the same distance in list order. A tick that first exceeds
                // the threshold finishes the stay detector silently, and then the away detector
                // broadcasts.
                for (detector in detectors) {
                    detector.detect(distance)
                }
            }
        }, DETECT_INTERVAL_IN_MILLIS, DETECT_INTERVAL_IN_MILLIS)
    }

    private fun stop() {
        if (started) {
            started = false
            // Passing true interrupts a poll that is already running. The started flag is cleared
            // first, so repeated stop events do nothing.
            futureTask?.cancel(true)
            BroadcastUtils.unregister(this)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "action_order_status_changed" -> {
                if ("action_order_status_changed" == intent.action) {
                    val changedOrderId = intent.getStringExtra("parameter_order_change_oid")
                    if (orderId == changedOrderId) {
                        // A missing status extra falls back to 12, so it stops the monitor just
                        // like any status other than 4.
                        if (4 != intent.getIntExtra("parameter_order_change_status", 12)) {
                            stop()
                        }
                    }
                }
            }

            "action_order_canceled_by_driver", "action_order_cancel_by_passenger", "action_end_charge_success" -> {
                // All three events carry the id under "params_oid". A null id never matches this
                // order.
                val targetOrderId = intent.getStringExtra("params_oid")
                if (targetOrderId != null && orderId == targetOrderId) {
                    stop()
                }
            }

            "didi.intent.action.loginOut_success", "action_order_serving_activity_finished" -> stop()
        }
    }

    private abstract class Detector {
        /**
         * Once set, the subclass is never consulted again, so each detector reports at most once.
         */
        private var finishFlag = false
        fun detect(distance: Long) {
            if (!finishFlag) {
                if (performDetect(distance)) {
                    finishFlag = true
                    return
                }
            }
        }

        protected abstract fun performDetect(distance: Long): Boolean
        protected fun notifyBehaviorDetected(behaviorEnum: Int) {
            BroadcastUtils.sendBroadcast(
                ACTION_END_CHARGE_BEHAVIOR_TIMEOUT
            ) { i -> i.putExtra(EXTRA_KEY_BEHAVIOR, behaviorEnum) }
        }
    }

    // 各种可能出现的策略如下:
    private class StayAroundDestDetector(
        private val detectDurationInMillis: Int,
        private val distanceThreshold: Int
    ) : Detector() {
        // 策略1:在目的地附近停留超过规定时长仍未点完成送达
        private val detectEndTimePoint: Long = SystemClock.elapsedRealtime() + detectDurationInMillis

        /**
         * Example with the default 180 s: the deadline is start + 180000 ms. Polling every 3000
         * ms, the first tick after that deadline (about the 61st) broadcasts behavior 1, unless
         * some tick saw the distance above the threshold first.
         */
        override fun performDetect(distance: Long): Boolean {
            if (distance > distanceThreshold) {
                return true
            }
            val elapsedRealTime = SystemClock.elapsedRealtime()
            if (elapsedRealTime > detectEndTimePoint) {
                notifyBehaviorDetected(BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE)
                return true
            }
            return false
        }
    }

    private class StayAwayFromDestDetector(private val distanceThreshold: Int) : Detector() {
        // 策略2:驶离目的地规定范围仍未点完成送达
        override fun performDetect(distance: Long): Boolean {
            // Strictly greater: a distance exactly equal to the threshold counts as still near.
            if (distance > distanceThreshold) {
                notifyBehaviorDetected(BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE)
                return true
            }
            return false
        }
    }

    companion object {
        const val ACTION_END_CHARGE_BEHAVIOR_TIMEOUT: String = "action_end_charge_behavior_timeout"
        const val EXTRA_KEY_BEHAVIOR: String = "behavior"
        const val BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE: Int = 1
        const val BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE: Int = 2
        const val BEHAVIOR_NONE: Int = 3
        private const val TAG = "EndChargeDelayBehaviorMonitor"

        // 默认停留检测时长，单位秒
        private const val DETECT_DURATION = 180
        private const val DISTANCE_THRESHOLD = 200

        @JvmStatic
        fun newInstance(order: NOrderInfo, distance: Int): EndChargeDelayBehaviorMonitor? {
            // 策略开关
            if (!order.isEndChargePolicySupported()) {
                return null
            }
            val toggle = ToggleServiceLocator.getInstance()
                .getToggle("hh_driver_going_endcharge_policy")
            if (!toggle.allow()) {
                return null
            }
            // The caller's distance must not exceed "distance_a" (default 200). For example, 250
            // with the default returns null.
            val destinationDistance = toggle.getExperiment()?.getParam(
                "distance_a",
                DISTANCE_THRESHOLD
            ) ?: DISTANCE_THRESHOLD

            if (distance > destinationDistance) {
                return null
            }
            // 策略参数
            val distanceDetectThreshold = toggle.getExperiment()?.getParam(
                "distance_b",
                DISTANCE_DETECT_THRESHOLD
            ) ?: DISTANCE_DETECT_THRESHOLD
            // "stay_x" is in seconds and is converted here. The default 180 becomes 180000 ms.
            val detectDurationInMillis = (toggle.getExperiment()?.getParam(
                "stay_x",
                DETECT_DURATION
            ) ?: DETECT_DURATION) * 1000
            val locationService = LocationService.getInstance()
            val lastLocation = locationService.getLastLocation()
            // With no known location this check is skipped, and the monitor may still be created.
            if (lastLocation != null) {
                val distanceToDest = DistanceUtil
                    .getDistance(
                        order.mToLat, order.mToLng,
                        lastLocation.latitude,
                        lastLocation.longitude
                    ).toLong()
                // Starting already at or beyond the detect threshold returns null. Otherwise the
                // away detector would fire on the first poll.
                if (distanceToDest >= distanceDetectThreshold) {
                    return null
                }
            }
            ApiLogger.getInstance()
                .log(TAG, "开启监控")
            // An id already recorded returns null, so repeated calls for one order yield at most
            // one monitor. Ids are only added in the shown code.
            if (monitorOrderCache.contains(order.mOrderId)) {
                return null
            }
            monitorOrderCache.add(order.mOrderId)
            return EndChargeDelayBehaviorMonitor(
                order.mOrderId,
                order.mToLng,
                order.mToLat,
                distanceDetectThreshold,
                detectDurationInMillis
            )
        }

        //3秒监听一次位置
        private const val DETECT_INTERVAL_IN_MILLIS = 3000L
        private const val DISTANCE_DETECT_THRESHOLD = 200
        /**
         * The set is backed by a ConcurrentHashMap, so calls from different threads can share it.
         */
        private val monitorOrderCache: MutableSet<String> =
            Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())
    }
}
