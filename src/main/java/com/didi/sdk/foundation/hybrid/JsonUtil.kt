/*
 * Copies a JSON object's top-level entries into a new object plus one extra pair, yielding null if
 * any step throws; it also renders nullable JSON as text.
 */
package com.didi.sdk.foundation.hybrid

import org.json.JSONObject

class JsonUtil {
    companion object {
        @JvmStatic
        fun copyFrom(src: JSONObject?, extras: Pair<String, Any?>): JSONObject? {
            return runCatching {
                val result = JSONObject()
                if (src != null) {

                    src.keys()?.let { iter ->
                        while (iter.hasNext()) {
                            iter.next().let { key ->
                                result.put(key, src.opt(key))
                            }
                        }
                    }
                }
                // Put last, so it replaces a same-named key from src; a null value removes that
                // key instead.
                result.put(extras.first, extras.second)
                result
            }.getOrNull()
        }

        @JvmStatic
        fun toString(json: JSONObject?): String? {
            return json?.toString()
        }
    }
}
