/*
 * Holds string key constants shared by the tracking code.
 */
package com.didi.sdk.foundation.omega

internal class TrackConstants {
    companion object {
        const val KEY_COMPANY_ID:String = "company_id"
        const val KEY_REAL_APP_PACKAGE_NAME: String =  "s_app_name"
    }
}
