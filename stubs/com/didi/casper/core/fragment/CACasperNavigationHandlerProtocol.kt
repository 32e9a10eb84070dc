/*
 * Stand-in for the Casper SDK's navigation protocol: the host gives the parameters of a page's
 * fragment.
 */
package com.didi.casper.core.fragment

import androidx.fragment.app.Fragment

interface CACasperNavigationHandlerProtocol {

    fun queryInfoForFragment(fragment: Fragment): Map<String, Any?>
}
