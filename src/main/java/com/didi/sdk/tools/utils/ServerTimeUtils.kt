/*
 * Stores the server-minus-device clock offset, zero until the first sync.
 */
package com.didi.sdk.tools.utils

/** The server's clock, as the Date header of its last response showed it. */
object ServerTimeUtils {

    @Volatile
    private var offsetMillis = 0L

    @JvmStatic
    fun getTimeMillis(): Long = System.currentTimeMillis() + offsetMillis

    @JvmStatic
    fun syncServerTime(serverMillis: Long) {
        // Server 10 000, device 9 000: offset 1 000, which getTimeMillis adds back.
        offsetMillis = serverMillis - System.currentTimeMillis()
    }
}
