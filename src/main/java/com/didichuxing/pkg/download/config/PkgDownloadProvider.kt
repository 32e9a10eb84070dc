/*
 * Declares what the host app must supply to the package download module: the Application, an
 * environment header value, an optional token and city ID, an optional HTTP adapter and a logger.
 */
package com.didichuxing.pkg.download.config

import android.app.Application
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger

/**
 * Annotated as a service provider interface so an implementation can be found through that
 * mechanism.
 */
@ServiceProviderInterface
interface PkgDownloadProvider {

    /**
     * 当前application
     */
    fun getApplication(): Application

    /**
     * 头部标识信息
     */
    fun getXenv(): String


    /**
     * 用户登录标识
     */
    fun getToken(): String?

    /**
     * 城市ID - cityID
     */
    fun getCityId(): String?

    /**
     * 请求适配器
     */
    fun getHttpAdapter(): IHttpAdapter?

    /**
     *日志组件
     */
    fun getLogger(): Logger
}
