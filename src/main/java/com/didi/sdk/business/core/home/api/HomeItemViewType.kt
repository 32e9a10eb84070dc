/*
 * Defines the integer view-type codes for home list rows as constants in the companion of an
 * annotation, plus an interface through which each row reports its code and payload.
 */
package com.didi.sdk.business.core.home.api

class HomeItemViewType {

    @Retention
    annotation class ItemViewType{
        companion object{
            /**
             * The codes are not contiguous, and several numbers in between are unused; each code
             * must stay distinct so that rows map to one layout.
             */
            const val JIN_GANG_WEI = 0 //金刚位
            const val TYPE_HEADER = 3
            const val TYPE_HOME_CARD = 5
            const val TYPE_LOC = 6
            const val TYPE_MESSAGE_CARD_WEAK = 7  //弱引导
            const val TYPE_MSG_CARD_NORMAL = 8     //标准消息卡
            const val TYPE_MSG_CARD_SERVE_NOTICE = 9     //服务通告消息卡
            const val TYPE_MSG_CARD_WITH_PICTURE = 10     //带图片的标准消息卡
            const val TYPE_PLATFORM_RULES = 11 //平台规则
            const val TYPE_REWARD_BANNER_CARD = 12 // 积分卡片banner
            const val TYPE_REWARD_CARD = 14 // 积分商城
            const val TYPE_REWARD_LIST_GROUP_TITLE = 16 // 积分商城某个积分组的标题
            const val TYPE_REWARD_LIST_HEADER = 20 // 积分明细
            const val TYPE_REWARD_WEB_CONTAINER_CARD = 21 // 积分商城
        }
    }

    interface ItemData {
        /**
         * This annotation documents that the return value is one of the ItemViewType codes, but
         * Kotlin does not enforce it.
         */
        @ItemViewType
        fun getType():Int
        fun getData(): Any?
    }

}
