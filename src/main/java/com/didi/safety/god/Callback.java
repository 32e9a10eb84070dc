/*
 * Receives a result either as raw JSON text or as a parsed JSONObject.
 */
package com.didi.safety.god;

import org.json.JSONObject;

public interface Callback {
    void onResult(String json);

    void onResult(JSONObject json);
}
