/*
 * Reads one setting, the highlight color, out of the config JSON that ConfigService keeps, parsing
 * the raw string again on every call so a newly fetched config takes effect at once.
 */
package com.didi.sdk.business.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Settings that come with the app config from {@link ConfigService}. */
public class ApiConfig {

    private static final ApiConfig INSTANCE = new ApiConfig();

    public static ApiConfig getInstance() {
        return INSTANCE;
    }

    /** The config's "highlight_color", such as "#ff9900"; empty when the config has none. */
    public String getHighlightColor() {
        String config = ConfigService.getInstance().getConfig();
        // Null means no config has arrived yet, so the answer is empty instead of a parse of
        // nothing.
        if (config == null) {
            return "";
        }
        JsonElement json = JsonParser.parseString(config);
        JsonElement color = json.isJsonObject() ? ((JsonObject) json).get("highlight_color") : null;
        // An object or array under the key also yields empty; a number is returned in its string
        // form.
        return color == null || !color.isJsonPrimitive() ? "" : color.getAsString();
    }
}
