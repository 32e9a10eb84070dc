package com.didi.sdk.business.core.statedetection.data

/** The block shown when there is no network. */
class StateDetectNoNet(val title: String?, val content: String?)
