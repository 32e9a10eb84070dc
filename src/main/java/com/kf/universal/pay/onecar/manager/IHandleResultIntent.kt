/*
 * Single-method callback contract: implementers receive result intents of type T.
 */
package com.kf.universal.pay.onecar.manager

/**
 * @description ManagerIntent所在对象将结果类事件分发给ResultIntent所在对象
 */
interface IHandleResultIntent<T> {
    fun handleResultIntent(intent: T)
}
