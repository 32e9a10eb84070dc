/*
 * Starts a payment by launching UnionPayTransparentActivity with order info taken from the prepay
 * data. It then maps the string result sent to upCallback onto the PayMethod callback. dopay
 * registers the callback with the activity class before it starts the activity.
 */
package com.kf.universal.pay.sdk.method.unionpay

import android.content.Context
import android.content.Intent

import com.kf.universal.pay.sdk.method.internal.PayMethod
import com.kf.universal.pay.sdk.method.model.PrepayInfo

class UnionPayMethod<T : PrepayInfo>(context: Context) : PayMethod(context) {

    private val upCallback = object : IUPPayCallBack {
        override fun onResult(result: String?) {
            // Failure codes: 1 when the user cancelled, 5 for any other result
            when (result){
                "success" -> mCallBack?.onSuccess()
                "cancel" -> mCallBack?.onFail(1, "")
                else -> mCallBack?.onFail(5, "")
            }
        }
    }

    override fun getChannelID(): Int {
        return 209
    }

    /**
     * Both checks return true for any parameter, so nothing is rejected before dopay.
     */
    override fun <T> checkPaySupport(payParam: T): Boolean {
        return true
    }

    override fun <T> checkDataValid(payParam: T): Boolean {
        return true
    }

    override fun dopay(payParam: PrepayInfo) {
        UnionPayTransparentActivity.setUpCallback(upCallback)
        // orderInfo is null when unionPayParams is null, and it is still put into the intent as
        // the extra.
        val orderInfo = payParam.unionPayParams?.orderInfo()
        mContext.startActivity(Intent(mContext, UnionPayTransparentActivity::class.java).apply {
            putExtra("orderInfo", orderInfo)
        })
    }

    override fun getRequestCodeForSign(): Int {
        return 0
    }
}
