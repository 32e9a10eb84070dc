/*
 * Stand-in for the package download SDK's environment: the x-env of the PkgDownloadProvider the
 * host registered through the SPI loader, "" when none is.
 */
package com.didichuxing.pkg.download.core

import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.pkg.download.config.PkgDownloadProvider

class DownloadEnv private constructor() {

    fun xEnv(): String = ServiceLoader.load(PkgDownloadProvider::class.java).get()?.getXenv() ?: ""

    companion object {
        val instance = DownloadEnv()
    }
}
