/*
 * Sets the Prism tool's package name and the environment's omega host, then calls Prism.init after
 * both setters have run.
 */
package com.peltelin.driver.app.third.prism

import android.app.Application
import com.didi.sdk.business.api.RequestEnvService
import com.xiaojuchefu.prism.tool.Prism

object PrismInitHelper {

    @JvmStatic
    fun init(app: Application) {
        Prism.setPackageName(app.packageName)

        val envServices = RequestEnvService.getInstance()

        val omegaHost = envServices.omegaHost
        Prism.setOmegaHost(omegaHost)

        Prism.init(app)
    }

}
