/*
 * Sends a message-item show event to the shared Omega tracker, putting only the non-null optional
 * values into its parameter map.
 */
package com.didi.sdk.business.core.msg.util

import com.didi.sdk.business.api.OmegaTrackerProvider
import kotlin.jvm.JvmStatic

/**
 * 类描述：消息模块的omega统计
 */
object HHMsgOmegaUtil {

    /**
     * Prepended to the event name, so the tracked ID becomes "hh_msg_item_sw".
     */
    private var EVENT_ID_PREFIX = "hh_"

    /**
     * 上报消息item的 msg_item_sw 事件
     * @param page 页面，为空时不上报该字段
     * @param statisticsContent 统计内容，为空时不上报该字段
     */
    @JvmStatic
    fun reportMsgItemShow(page: String?, statisticsContent: String?) {
        val map = HashMap<String, String>()
        page?.let { map.put("page", page) }
        statisticsContent?.let { map.put("statistics_content", statisticsContent) }
        OmegaTrackerProvider.getInstance().trackEvent(EVENT_ID_PREFIX + "msg_item_sw", map)
    }

}
