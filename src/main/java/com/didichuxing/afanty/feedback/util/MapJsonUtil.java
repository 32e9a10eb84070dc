/*
 * Converts nested maps and lists into org.json objects and serialises them, with private
 * converters that go back from JSONObject and JSONArray to HashMap and LinkedList. Each converter
 * copies only strings, Integer, Long, Float, Double and nested maps or lists (JSON objects or
 * arrays on the way back). Any other value, such as a Boolean, null or JSONObject.NULL, is dropped
 * without notice. Three converters catch failures per entry and skip that entry. toJsonArray has
 * no catch, so its failures surface in the calling object converter or in toJson.
 */
package com.didichuxing.afanty.feedback.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class MapJsonUtil {
    /**
     * Returns "" both for a null map and for any failure during conversion, so the two cannot be
     * told apart by the result. An empty map gives "{}".
     */
    public static String toJson(Map<String, Object> map) {
        if (map == null) {
            return "";
        }

        if (map.size() == 0) {
            return "{}";
        }

        try {
            return toJsonObject(map).toString();
        } catch (Throwable e) {
            return "";
        }
    }

    private static JSONObject toJsonObject(Map<String, Object> map) {
        JSONObject jsonObject = new JSONObject();
        Set<String> keys = map.keySet();
        // Keys are cast to String while iterating. A non-String key in a nested map therefore
        // throws inside the outer key's try and drops that outer key; at the top level, the
        // exception reaches toJson's catch. For example, {"a":1,"b":true} becomes {"a":1}.
        for (String key : keys) {
            try {
                Object object = map.get(key);
                if (object instanceof String) {
                    // org.json's JSONObject.put rejects NaN and infinite numbers with
                    // JSONException, which the catch below turns into a skipped key.
                    jsonObject.put(key, object);
                } else if (object instanceof Integer) {
                    jsonObject.put(key, object);
                } else if (object instanceof Long) {
                    jsonObject.put(key, object);
                } else if (object instanceof Float) {
                    jsonObject.put(key, object);
                } else if (object instanceof Double) {
                    jsonObject.put(key, object);
                } else if (object instanceof Map) {
                    jsonObject.put(key, toJsonObject((Map<String, Object>) object));
                } else if (object instanceof List) {
                    jsonObject.put(key, toJsonArray((List<Object>) object));
                }
            } catch (Exception e) {
                //doNothing
            }
        }
        return jsonObject;
    }

    private static JSONArray toJsonArray(List<Object> list) {
        JSONArray jsonArray = new JSONArray();
        // Elements of unsupported types are skipped, so indexes shift: [1, true, "x"] becomes
        // [1,"x"].
        for (Object object : list) {
            if (object instanceof String) {
                jsonArray.put(object);
            } else if (object instanceof Integer) {
                jsonArray.put(object);
            } else if (object instanceof Long) {
                jsonArray.put(object);
            } else if (object instanceof Float) {
                jsonArray.put(object);
            } else if (object instanceof Double) {
                jsonArray.put(object);
            } else if (object instanceof Map) {
                jsonArray.put(toJsonObject((Map<String, Object>) object));
            } else if (object instanceof List) {
                jsonArray.put(toJsonArray((List<Object>) object));
            }
        }
        return jsonArray;
    }


    /**
     * The result is a HashMap, so the key order of the JSON object is not kept.
     */
    private static Map<String, Object> toMap(JSONObject jsonObject) {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keysItr = jsonObject.keys();
        while (keysItr.hasNext()) {
            try {
                String key = keysItr.next();
                Object object = jsonObject.get(key);
                if (object instanceof String) {
                    map.put(key, object);
                } else if (object instanceof Integer) {
                    map.put(key, object);
                } else if (object instanceof Long) {
                    map.put(key, object);
                } else if (object instanceof Float) {
                    map.put(key, object);
                } else if (object instanceof Double) {
                    map.put(key, object);
                } else if (object instanceof JSONObject) {
                    map.put(key, toMap((JSONObject) object));
                } else if (object instanceof JSONArray) {
                    map.put(key, toList((JSONArray) object));
                }
            } catch (Exception e) {
                //doNothing
            }
        }
        return map;
    }

    private static List<Object> toList(JSONArray jsonArray) {
        List<Object> list = new LinkedList<>();
        for (int i = 0, count = jsonArray.length(); i < count; i++) {
            try {
                // A failing element is skipped just like an unsupported one, so the list can come
                // out shorter than the array.
                Object object = jsonArray.get(i);
                if (object instanceof String) {
                    list.add(object);
                } else if (object instanceof Integer) {
                    list.add(object);
                } else if (object instanceof Long) {
                    list.add(object);
                } else if (object instanceof Float) {
                    list.add(object);
                } else if (object instanceof Double) {
                    list.add(object);
                } else if (object instanceof JSONObject) {
                    list.add(toMap((JSONObject) object));
                } else if (object instanceof JSONArray) {
                    list.add(toList((JSONArray) object));
                }
            } catch (Exception e) {
                //doNothing
            }
        }
        return list;
    }
}
