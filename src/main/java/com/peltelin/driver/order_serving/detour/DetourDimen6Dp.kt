/*
 * Supplies the 6 dp dimension resource as a Float through a no-argument call.
 */
package com.peltelin.driver.order_serving.detour

import com.didi.sdk.foundation.tools.DimenUtils
import com.peltelin.driver.R

object DetourDimen6Dp : () -> Float {
    override operator fun invoke(): Float {
        return DimenUtils.dimen(R.dimen._6_dp)
    }
}
