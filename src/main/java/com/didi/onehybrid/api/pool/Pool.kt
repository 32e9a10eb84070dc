/*
 * Generic pool contract where acquire yields null when empty and release reports success.
 */
package com.didi.onehybrid.api.pool

interface Pool<T> {

    /**
     * 从池中获取[T]实例，如果没有返回null
     */
    fun acquire(): T?

    /**
     * 向池中添加[T]实例
     */
    fun release(instance: T): Boolean

    fun size(): Int

    fun destroy(size: Int)
}
