/*
 * Maps view types to card factories and can be read across threads. register merges, so a later
 * map overwrites entries with the same view type; a null map is ignored.
 */
package com.didi.sdk.business.core.msg.api.config

import java.util.concurrent.ConcurrentHashMap

/** The cards the app adds beyond the CardViewType ones: each view type with the factory of its card. */
object MsgCardRegistry {
    private val factories = ConcurrentHashMap<Int, ICardFactory>()

    @JvmStatic
    fun register(registry: Map<Int, ICardFactory>?) {
        registry?.let { factories.putAll(it) }
    }

    @JvmStatic
    fun getFactory(viewType: Int): ICardFactory? = factories[viewType]
}
