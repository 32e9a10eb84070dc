/*
 * Reads through the app context on each call; an id that is not a string resource throws
 * Resources.NotFoundException.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.ContextProviderService

/** The permission module's texts, read from the app's resources. */
object PermissionResources {

    @JvmStatic
    fun getString(id: Int): String = ContextProviderService.getInstance().appContext.getString(id)
}
