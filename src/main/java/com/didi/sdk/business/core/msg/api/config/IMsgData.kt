package com.didi.sdk.business.core.msg.api.config

/** Where the message centre's messages come from; the centre reads nothing from it yet. */
interface IMsgData
