/*
 * Reacts to pushes of one message type carrying a SecurityCallEntity. With permission, it claims
 * the shared isCalling flag on the SmartCallBusinessService singleton and passes the entity to
 * handleSecurityCall. Without permission, it reports NO_PERMISSION through
 * SmartCallingBiz.uploadCallStatus.
 */
package com.peltelin.driver.smartcall

import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.business.core.smartcall.CallStatus
import com.didi.sdk.business.core.smartcall.api.SmartCallBusinessService
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity
import com.didi.sdk.foundation.tools.PermissionUtils

class SecurityCallDmcReceiver : DmcDiPushListener<SecurityCallEntity> {
    override fun getTargetMsgTypes(): IntArray {
        return intArrayOf(990005)
    }

    override fun onReceived(
        dmcMsg: DmcMsg<SecurityCallEntity>
    ) {
        // Messages without data are dropped, and no status is uploaded for them.
        dmcMsg.data?.let {
            if (PermissionUtils.hasPermission()) {
                // While a call is already marked in progress, this push does nothing and reports
                // no status.
                if (SmartCallBusinessService.getInstance().isCalling) {
                    return
                }
                // The flag is set before handing off, so a push that arrives during handling is
                // rejected by the check above.
                SmartCallBusinessService.getInstance().isCalling = true
                SmartCallBusinessService.getInstance().handleSecurityCall(it)
            } else {
                SmartCallingBiz.uploadCallStatus(
                    it.phoneId, it.phoneType,
                    CallStatus.Status.NO_PERMISSION.code, it.oid, null
                )
            }
        }
    }
}
