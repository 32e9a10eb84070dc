/*
 * Runs a wrapped lambda as a Runnable, discarding whatever it returns.
 */
package com.didi.sdk.tools.utils

class FunctionRunnable(
    private val function: () -> Any
) : Runnable {
    override fun run() {
        function.invoke()
    }
}
