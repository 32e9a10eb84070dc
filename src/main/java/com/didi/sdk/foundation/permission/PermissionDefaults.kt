package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didi.sdk.foundation.permission.model.SdCardPermission

/** What a permission request uses when its caller gives nothing of its own. */
object PermissionDefaults {

    object SdCard {
        /** Nobody waits on a default request. */
        fun defaultCallback(): RequestCallback? = null

        fun defaultPermission(): Permission = SdCardPermission.get().onH5TakePic

        fun dialogTitle(): String = KFPermissionConstants.getStorageDialogTitle()

        fun dialogMessage(): String = KFPermissionConstants.getStorageDialogContent()
    }
}
