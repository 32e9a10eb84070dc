/*
 * Stand-in for the safety SDK: what SafetyGod asks the app, to open a link and to take a result.
 */
package com.didi.safety.god;

import org.json.JSONObject;

public interface SafetyGodCallback {

    void openUrl(String url);

    void onResult(JSONObject jsonObject);
}
