package com.didi.sdk.business.core.msg.api.model

/** What a card tells the message centre when its unread count changed. */
class UnReadMsgCountChangedMsg
