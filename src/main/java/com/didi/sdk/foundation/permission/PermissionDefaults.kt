/*
 * Each call reads the storage texts from KFPermissionConstants afresh, so nothing is cached here.
 */
package com.didi.sdk.foundation.permission

/** The texts a permission request shows when its caller gives none of its own. */
object PermissionDefaults {

    object SdCard {
        fun dialogTitle(): String = KFPermissionConstants.getStorageDialogTitle()

        fun dialogMessage(): String = KFPermissionConstants.getStorageDialogContent()
    }
}
