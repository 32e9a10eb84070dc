package com.didi.sdk.foundation.map.util

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.foundation.map.R
import java.util.concurrent.TimeUnit

object TimeUtil {
    @JvmStatic
    fun changeTimeToStr(timeUnitSecond: Long): String {
        // Negative input is clamped to 0, giving zero minutes and seconds.
        val availableTimeSecond = if (timeUnitSecond >= 0) timeUnitSecond else 0
        val minute = TimeUnit.SECONDS.toMinutes(availableTimeSecond)
        // Example under an hour: 125 s gives minute 2 and second 5.
        val second = availableTimeSecond % 3600 - TimeUnit.MINUTES.toSeconds(minute)
        return String.format(
            ContextProviderService.getInstance().context.getString(R.string.common_txt_minute_second),
            minute, second
        )
    }
}
