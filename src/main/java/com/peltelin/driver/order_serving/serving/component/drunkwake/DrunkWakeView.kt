/*
 * Shows a card for the order being served and hides it again on its own. While the view is
 * attached, a push listener takes messages of one type and keeps only those whose oid matches the
 * current order. A match starts a request for that order's info. The response callback shows the
 * message and button text, or hides the card when there is no data or the request fails. Detaching
 * unregisters the listener, cancels the pending request and removes the dismiss timer, so no late
 * event changes a detached view.
 */
package com.peltelin.driver.order_serving.serving.component.drunkwake

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.WebNavigator
import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didi.sdk.business.api.serving.OrderCache
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestService
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didi.sdk.foundation.tools.DimenUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.drunkwake.model.DrunkWakeInfo
import com.peltelin.driver.order_serving.serving.component.drunkwake.model.DrunkWakeRepository
import com.peltelin.driver.order_serving.track.DrunkWakeTracker
import com.didi.sdk.tools.utils.StringUtils
import org.json.JSONObject

class DrunkWakeView : FrameLayout, View.OnClickListener {
    private var mOid: String? = null
    /**
     * Only the latest request's tag is kept, so detaching cancels only the newest request.
     */
    private var currentRequestTag: Any? = null
    private var mData: DrunkWakeInfo.Data? = null
    companion object {
        private const val TAG = "DrunkWakeView->"
        /**
         * 5 * 60 * 1000 = 300000 ms, which is five minutes.
         */
        private const val DEFAULT_DISMISS_TIME = 5 * 60 * 1000L
    }

    /**
     * updateView posts this runnable. It is removed before each repost and again on detach.
     */
    private val mDismissRunnable: Runnable = Runnable {
        visibility = View.GONE
    }

    /**
     * Each constructor inflates the same layout into this frame and makes the whole card
     * clickable.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.hh_main_layout_trip_drunk_wake, this, true)
        setOnClickListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.hh_main_layout_trip_drunk_wake, this, true)
        setOnClickListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.hh_main_layout_trip_drunk_wake, this, true)
        setOnClickListener(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration lasts only while the view is attached and is undone in
        // onDetachedFromWindow.
        DiPushCenter.registerCommonPushListener(mPushListener)
    }

    override fun onDetachedFromWindow() {
        DiPushCenter.unregisterCommonPushListener(mPushListener)
        if (currentRequestTag != null) {
            NetRequestService.getInstance().cancelRequest(currentRequestTag)
        }
        removeCallbacks(mDismissRunnable)
        super.onDetachedFromWindow()
    }

    fun getDrunkWakeInfo(oid: String) {
        // The returned tag lets onDetachedFromWindow cancel this request. Its result arrives in
        // mCallBack.
        currentRequestTag = DrunkWakeRepository.requestDrunkWakeInfo(oid, mCallBack)
    }

    /** Returns the push's oid only when it belongs to the order currently being served. */
    fun getPushOid(msg: String?): String? {
        if (msg == null) {
            return null
        }
        try {
            val jsonObject = JSONObject(msg)
            val orderServingService: OrderServingService = OrderServingService.getInstance()
            val orderCache: OrderCache = orderServingService.orderCache
            val currentOrderId = orderCache.getCurrentOrderId()
            val oid = jsonObject.optString("oid")
            // For example, the push {"oid":"A"} while order "A" is served returns "A". A missing
            // oid gives an empty string, and a different order gives null, so the listener ignores
            // both.
            return if (StringUtils.isEmpty(oid) || oid != currentOrderId) {
                null
            } else {
                oid
            }
        } catch (e: Exception) {
            // Malformed JSON, or any failure while reading the order cache, also gives null.
            return null
        }
    }

    private val mPushListener: CommonDiPushListener = object : CommonDiPushListener {
        // Push message type this view listens for
        override fun getTargetMsgType(): Int {
            return 2089
        }

        override fun onReceived(msg: String?) {
            val pushOid = getPushOid(msg)
            if (pushOid != null) {
                // mOid is set before the request so the tracker calls in updateView and onClick
                // report this push's order.
                mOid = pushOid
                getDrunkWakeInfo(pushOid)
            }
        }
    }

    private val mCallBack = object : NetRequestCallback<DrunkWakeInfo> {
        override fun onReceiveResponse(url: String?, drunkWakeInfo: DrunkWakeInfo?) {
            // A null response or null data hides the card instead of showing stale text.
            val data = drunkWakeInfo?.data
            if (data != null) {
                this@DrunkWakeView.visibility = View.VISIBLE
                this@DrunkWakeView.mData = data
                updateView(data)
            } else {
                this@DrunkWakeView.visibility = View.GONE
            }

            ApiLogger.getInstance().debug(TAG+"requestDrunkWakeInfo onReceiveResponse")
        }

        override fun onReceiveError(url: String?, baseNetResponse: BaseNetResponse?) {
            this@DrunkWakeView.visibility = View.GONE
            ApiLogger.getInstance().debug(TAG+"requestDrunkWakeInfo onReceiveError" )
        }
    }


    fun updateView(result: DrunkWakeInfo.Data) {
        val tvTitle = findViewById<KfTextView>(R.id.drunk_wake_tv)
        DimenUtils.setText(tvTitle, result.message)

        val tvAction= findViewById<KfTextView>(R.id.drunk_wake_btn)
        DimenUtils.setText(tvAction, result.buttonText)

        // Removing the runnable first means a repeated response restarts the five-minute timer
        // rather than adding a second one.
        removeCallbacks(mDismissRunnable)
        postDelayed(mDismissRunnable, DEFAULT_DISMISS_TIME)
        DrunkWakeTracker.onShow(mOid)
    }

    override fun onClick(view: View?) {
        // Before the first response with data, mData is null and a click does nothing. The tracker
        // reports mOid from the push, not mData's oid.
        if (StringUtils.isEmpty(mData?.oid).not()) {
            mData?.oid?.let {
                WebNavigator.getInstance().open(context, it)
            }

            DrunkWakeTracker.onClick(mOid)
        }
    }
}
