/*
 * Same shape as HHHomeMsgDb but typed to HomeMsg. Because HomeMsg extends HHHomeMsg, the shared
 * isDeleted filter works unchanged, and its listeners are kept apart from the other store's.
 */
package com.didi.sdk.business.core.msg.db

import com.didi.sdk.business.core.home.msg.MsgStore
import com.didi.sdk.business.core.msg.api.model.HomeMsg

/** The home messages of the new message centre. */
class HomeMsgDb private constructor() : MsgStore<HomeMsg, HomeMsgDb.DataChangedListener>(
    DataChangedListener::onInsertMsg, DataChangedListener::onUpdateMsg, DataChangedListener::onDeleteMsg
) {

    interface DataChangedListener {
        fun onInsertMsg(msg: HomeMsg)
        fun onDeleteMsg(msg: HomeMsg)
        fun onUpdateMsg(msg: HomeMsg)
    }

    companion object {
        private val INSTANCE = HomeMsgDb()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
