/*
 * Stand-in for the Casper SDK's app-state protocol: the host tells Casper when the app comes to
 * the foreground (true) or goes to the background (false).
 */
package com.didi.casper.core.base.protocol

interface CACasperAppStateChangedHandlerProtocol {

    fun registerAppStateChangedListener(changed: (Boolean) -> Unit)

    fun unRegisterAppStateChangedListener(changed: (Boolean) -> Unit)
}
