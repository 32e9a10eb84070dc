/*
 * Supplies the 1 dp dimension resource as whole pixels, an Int, when invoked.
 */
package com.peltelin.driver.order_serving.detour

import com.didi.sdk.foundation.tools.DimenUtils
import com.peltelin.driver.R

object DetourDimen1Dp : () -> Int {
    override operator fun invoke(): Int {
        return DimenUtils.dimenPixelSize(R.dimen._1_dp)
    }
}
