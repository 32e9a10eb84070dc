/*
 * Defines the string keys for the long connection's online and offline broadcasts, plus the names
 * of two toggles read elsewhere.
 */
package com.didi.sdk.foundation.push

class PushConstants {


    companion object {
        // 长连接正常建连
        const val ACTION_PUSH_CONNECTED = "action_link_state_online"

        // 长连接断开
        const val ACTION_LINK_STATE_OFFLINE = "action_link_state_offline"
    }

    class ApolloToggles {
        companion object {
            //长链超时接口重新建连 开关
            const val KFDRIVER_PUSH_CONN_TIMEOUT = "kfdriver_sdk_push_conn_timeout"
            const val DRIVER_DIPUSH_CONNECT_MONITOR = "kfdriver_dipush_connect_monitor"
        }
    }

}
