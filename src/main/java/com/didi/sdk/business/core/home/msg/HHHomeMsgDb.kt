/*
 * A single MsgStore of HHHomeMsg whose three callbacks route insert, update and delete to
 * DataChangedListener's methods; getInstance always returns the one instance created when the
 * class loads.
 */
package com.didi.sdk.business.core.home.msg

/** The home messages of the old message centre. */
class HHHomeMsgDb private constructor() : MsgStore<HHHomeMsg, HHHomeMsgDb.DataChangedListener>(
    DataChangedListener::onInsertMsg, DataChangedListener::onUpdateMsg, DataChangedListener::onDeleteMsg
) {

    interface DataChangedListener {
        fun onInsertMsg(msg: HHHomeMsg)
        fun onDeleteMsg(msg: HHHomeMsg)
        fun onUpdateMsg(msg: HHHomeMsg)
    }

    companion object {
        private val INSTANCE = HHHomeMsgDb()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
