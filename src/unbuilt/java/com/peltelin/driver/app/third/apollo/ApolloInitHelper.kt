package com.peltelin.driver.app.third.apollo

import android.app.Application

import com.didi.sdk.business.api.ac
import com.didi.sdk.business.api.ad
import com.didi.sdk.business.api.seventyeightbklncnxkd
import com.didi.sdk.business.api.seventyeightnokwyg
import com.didi.sdk.business.api.seventyeightxfezd
import com.didi.sdk.business.api.seventyeightzgsyvc

/**
 * #describe  阿波罗初始化
 */
object ApolloInitHelper : seventyeightnokwyg.seventyeightalutazae {

    private const val NAMESPACE = "gulf_driver"

    private const val BASE_URL = "https://apollo.example/"

    @JvmStatic
    fun init(app: Application) {
        // Registers this object as a listener so that onLoginStateChanged can be called later.
        seventyeightzgsyvc.seventyeightrforrqrtz().seventyeightrforrqrtz(this)
        val apolloService = ac.seventyeightrforrqrtz_2()
            .seventyeightrforrqrtz(app)
            .seventyeightrforrqrtz(BASE_URL)
            .seventyeightcrygmq(NAMESPACE)
            .seventyeightrforrqrtz {
                // A new map is built each time the lambda runs. A missing car level or registered
                // city is sent as an empty string rather than null.
                mutableMapOf(
                    "model" to seventyeightbklncnxkd.seventyeightrforrqrtz().seventyeightcrygmq(),
                    "car_level" to seventyeightzgsyvc.seventyeightrforrqrtz().seventyeightwfwrho()
                        .orEmpty(),
                    "registered_city" to seventyeightzgsyvc.seventyeightrforrqrtz().seventyeightqihxhq()
                        .orEmpty(),
                    "app_id" to seventyeightxfezd.seventyeightrforrqrtz().seventyeightzkvvfw(),
                    "company_id" to seventyeightxfezd.seventyeightrforrqrtz().seventyeightjihhlcwl(),
                    "package_name" to seventyeightxfezd.seventyeightrforrqrtz().seventyeightevnduvuor()
                )
            }
            .seventyeightrforrqrtz()

        ad.seventyeightrforrqrtz().seventyeightrforrqrtz(apolloService)
    }

    /**
     * Runs the same call on both login and logout. The isLogin flag is not passed on.
     */
    override fun onLoginStateChanged(isLogin: Boolean) {
        // 登录状态变化时通知 Apollo 服务
        ad.seventyeightrforrqrtz().seventyeightcrygmq()
    }
}
