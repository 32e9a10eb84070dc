/*
 * Single-method callback contract: implementers receive view intents of type T.
 */
package com.kf.universal.pay.onecar.manager

/**
 * @description ManagerIntent所在对象将视图类事件分发给ViewIntent所在对象
 */
interface IHandleViewIntent<T> {
    fun handleViewIntent(intent: T)
}
