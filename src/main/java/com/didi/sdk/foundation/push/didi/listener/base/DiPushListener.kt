package com.didi.sdk.foundation.push.didi.listener.base

import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface

/** A push listener that DiPushCenter finds through the SPI loader and adds at init. */
@ServiceProviderInterface
interface DiPushListener
