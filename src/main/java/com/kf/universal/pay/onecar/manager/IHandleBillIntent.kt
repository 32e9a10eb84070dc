/*
 * Single-method callback contract: implementers receive bill intents of type T.
 */
package com.kf.universal.pay.onecar.manager

/**
 * @description ManagerIntent所在对象将账单更新类事件分发给BillIntent所在对象
 */
interface IHandleBillIntent<T> {
    fun handleBillIntent(intent: T)
}
