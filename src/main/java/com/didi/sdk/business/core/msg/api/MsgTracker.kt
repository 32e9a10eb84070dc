package com.didi.sdk.business.core.msg.api

/** The message centre's tracking. */
class MsgTracker {
    /** Tracks for the message centre what the app hands it through MsgCenterConfig. */
    interface ITrackerDelegate
}
