/*
 * Turns a flat JSON object into a key=value string with keys in sorted order, joining the pairs
 * with the given separator.
 */
package com.telbevik.keycustomer;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class JsonQueryUtils {
    public static String toQueryString(String json, String code) {
        StringBuffer stringBuilder = new StringBuffer();
        try {
            JSONObject json_object = new JSONObject(json);
            TreeMap<?, ?> parseJsonToMap = parseJsonToMap(json_object.toString());
            // i marks the first pair. For every pair after the first, the separator code is
            // appended before the key, and the first pair gets an empty prefix. For example,
            // {"b":2,"a":1} with "&" gives "a=1&b=2".
            int i = 1;
            for (Map.Entry entry : parseJsonToMap.entrySet()) {
                Object value = "";
                stringBuilder.append(i != 0 ? value : code);
                stringBuilder.append((String) entry.getKey());
                stringBuilder.append("=");
                if (entry.getValue() != null) {
                    value = entry.getValue();
                }
                stringBuilder.append(value);
                i = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public static TreeMap<?, ?> parseJsonToMap(String json) {
        try {
            JSONObject json_object = new JSONObject(json);
            TreeMap treeMap = new TreeMap();
            Iterator keys = json_object.keys();
            while (keys.hasNext()) {
                Object next = keys.next();
                // Each value is read as a string, so nested objects and arrays become their JSON
                // text. Keys are sorted by the TreeMap.
                treeMap.put(next, json_object.getString((String) next));
            }
            return treeMap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
