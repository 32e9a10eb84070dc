/*
 * Formats a count of seconds as minutes and seconds through a localized string resource.
 */
package com.didi.sdk.foundation.map.util

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.foundation.map.R
import java.util.concurrent.TimeUnit

object TimeUtil {
    @JvmStatic
    fun changeTimeToStr(timeUnitSecond: Long): String {
        // Negative input is clamped to zero, so it formats as 0 minutes 0 seconds.
        val availableTimeSecond = if (timeUnitSecond >= 0) timeUnitSecond else 0
        val minute = TimeUnit.SECONDS.toMinutes(availableTimeSecond)
        // For example, 125 s gives minute 2 and second 5, and 3700 s minute 61 and second 40.
        val second = availableTimeSecond - TimeUnit.MINUTES.toSeconds(minute)
        // Minute and second fill the resource's format pattern in that order, using the default
        // locale.
        return String.format(
            ContextProviderService.getInstance().context.getString(R.string.common_txt_minute_second),
            minute, second
        )
    }
}
