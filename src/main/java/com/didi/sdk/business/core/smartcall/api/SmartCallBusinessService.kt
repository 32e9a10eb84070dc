package com.didi.sdk.business.core.smartcall.api

import android.content.Intent
import android.net.Uri
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity
import com.didi.sdk.foundation.tools.SpiDepsApi

/** Places the security calls the server asks for. */
class SmartCallBusinessService private constructor() {

    /** Set once a security call is placed. */
    @Volatile
    var isCalling = false

    /** Dials the call's line; the phone app carries the call. */
    fun handleSecurityCall(entity: SecurityCallEntity) {
        val call = Intent(Intent.ACTION_CALL, Uri.parse("tel:" + entity.phoneId))
        SpiDepsApi.getAppContext().startActivity(call.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object {
        private val INSTANCE = SmartCallBusinessService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
