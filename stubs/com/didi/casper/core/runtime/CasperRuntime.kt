/*
 * Stand-in for the Casper SDK's runtime: the config Casper was initialised with.
 */
package com.didi.casper.core.runtime

import com.didi.casper.core.config.CACasperConfig
import com.didi.casper.core.engine.CACasperSDKEngine

object CasperRuntime {

    fun config(): CACasperConfig = CACasperSDKEngine.getCACasperConfig()
}
