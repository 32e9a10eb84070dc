package com.didi.sdk.business.core.msg.api.model

import com.didi.sdk.business.core.home.msg.HHHomeMsg

/** A home message of the new message centre, kept in HomeMsgDb. */
class HomeMsg : HHHomeMsg()
