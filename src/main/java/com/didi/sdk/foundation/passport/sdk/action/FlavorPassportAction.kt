/*
 * Forwards a list of law entries unchanged to the login config API through a static, Java-callable
 * method, keeping no state.
 */
package com.didi.sdk.foundation.passport.sdk.action

import com.didi.unifylogin.api.ILoginConfigApi
import com.didi.unifylogin.api.LoginApiFacade

class FlavorPassportAction {
    companion object {

        @JvmStatic
        fun refreshLawUrls(laws: List<ILoginConfigApi.Law>) {
            LoginApiFacade.getConfigApi().setLaws(laws)
        }
    }
}
