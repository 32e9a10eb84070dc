/*
 * Wraps the platform render-process-gone detail behind IRenderProcessGoneDetail and forwards each
 * query, with fixed values returned when nothing is wrapped.
 */
package com.didi.onehybrid.android

import android.os.Build
import android.webkit.RenderProcessGoneDetail
import androidx.annotation.RequiresApi
import com.didi.onehybrid.api.wrapper.IRenderProcessGoneDetail

/**
 * RenderProcessGoneDetailImpl
 * 包装器实现
 */
@RequiresApi(Build.VERSION_CODES.O)
class RenderProcessGoneDetailImpl(val origin: RenderProcessGoneDetail?) : IRenderProcessGoneDetail {

    override fun getOriginEntity(): Any? {
        return origin
    }

    override fun didCrash(): Boolean {
        // With no wrapped detail, this reports that the renderer did not crash.
        return origin?.didCrash() ?: false
    }

    override fun rendererPriorityAtExit(): Int {
        // Returns -1 when origin is null.
        return origin?.rendererPriorityAtExit() ?: -1
    }
}
