/*
 * Holds string keys: the config names for the already-grabbed card text and the passenger-cancel
 * card text, plus the parameter keys read inside each config.
 */
package com.didi.sdk.business.core.broadorder.view.util

class BroadOrderViewApollos {

    companion object {
         const val HHDRIVER_STRIVED_BOARD = "hhdriver_strived_card_text"//已被抢卡片文案
         /**
          * This has the same value as the passenger-cancel title key, so either constant reads the
          * same parameter. The subtitle and tts keys match in the same way.
          */
         const val HHDRIVER_STRIVED_BOARD_PARAM_TITLE = "title"//已被抢弹窗文案
         const val HHDRIVER_PASSENGER_CANCEL_BOARD_PARAM_TITLE = "title"//乘客取消卡片主标题
         const val HHDRIVER_STRIVED_BOARD_PARAM_SUBTITLE = "subtitle"//已被抢弹窗副标题
         const val HHDRIVER_PASSENGER_CANCEL_BOARD_PARAM_SUBTITLE = "subtitle"//乘客取消卡片副标题
         const val HHDRIVER_PASSENGER_CANCEL_BOARD = "hhdriver_passenger_cancel_card_text"//乘客取消卡片文案
         const val HHDRIVER_STRIVED_BOARD_PARAM_TTS = "tts"//已被抢弹窗TTS文案
         const val HHDRIVER_PASSENGER_CANCEL_BOARD_PARAM_TTS = "tts"//乘客取消卡片TTS文案
    }
}
