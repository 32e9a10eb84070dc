package com.didi.sdk.business.core.statedetection.data

/** The icon at the head of the detection list. */
class CommonHeadIconBean(val url: String?)
