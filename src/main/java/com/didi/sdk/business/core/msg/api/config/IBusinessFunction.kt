package com.didi.sdk.business.core.msg.api.config

/** What the app does for the message centre; the centre asks it for nothing yet. */
interface IBusinessFunction
