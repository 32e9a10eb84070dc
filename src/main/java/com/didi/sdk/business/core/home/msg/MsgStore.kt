/*
 * Each subclass passes three functions that turn a change into a call on its own listener type, so
 * one store works with any listener interface. Listeners run on the caller's thread, one after
 * another.
 */
package com.didi.sdk.business.core.home.msg

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Messages kept in memory, in the order they came, and the listeners told of each insert, update
 * and delete. Nothing reads them back after a restart.
 */
abstract class MsgStore<M : HHHomeMsg, L>(
    private val onInsert: (L, M) -> Unit,
    private val onUpdate: (L, M) -> Unit,
    private val onDelete: (L, M) -> Unit
) {
    private val msgs = CopyOnWriteArrayList<M>()
    private val listeners = CopyOnWriteArrayList<L>()

    fun addDataChangedListener(listener: L) {
        // addIfAbsent keeps a listener from being registered twice, so it hears each change once.
        listeners.addIfAbsent(listener)
    }

    fun removeDataChangedListener(listener: L) {
        listeners.remove(listener)
    }

    /** The messages that are not deleted. */
    fun getMsgs(): List<M> = msgs.filter { !it.isDeleted }

    fun insert(msg: M) {
        msgs.add(msg)
        listeners.forEach { onInsert(it, msg) }
    }

    /** Tells the listeners that a kept message changed. */
    fun update(msg: M) {
        // Changes nothing in the store; edits made to the same object the caller inserted already
        // show in getMsgs.
        listeners.forEach { onUpdate(it, msg) }
    }

    fun delete(msg: M) {
        msgs.remove(msg)
        listeners.forEach { onDelete(it, msg) }
    }
}
