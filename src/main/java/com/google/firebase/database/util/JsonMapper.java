/*
 * Converts between JSON text and plain Java maps, lists and scalars on top of org.json. Writing
 * starts in the public serializeJsonValue, which emits scalars itself and streams maps and
 * collections through the private overload into one JSONStringer. Reading builds an org.json tree
 * with JSONObject or JSONTokener, then unwrapJson copies it into HashMap and ArrayList. Every
 * JSONException leaves as IOException, so callers handle one checked failure type; all methods are
 * static and share no state.
 */
package com.google.firebase.database.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;
import org.json.JSONTokener;

/**
 * Utility class for JSON parsing/serialization
 */
public final class JsonMapper {

  /**
   * Writes a value as JSON text. Scalars are handled directly, so a bare string, number, boolean
   * or null gives a valid top-level value. For example, 3 gives "3" and null gives "null".
   */
  public static String serializeJsonValue(Object value) throws IOException {
    if (value == null) {
      return "null";
    }
    if (value instanceof String) {
      // quote adds the surrounding quotes and escapes inner ones, so Section "302" becomes
      // "Section \"302\"".
      return JSONObject.quote((String) value);
    }
    if (value instanceof Number) {
      try {
        // org.json rejects NaN and infinite values here, so those come back as IOException.
        return JSONObject.numberToString((Number) value);
      } catch (JSONException e) {
        throw new IOException("Could not serialize number", e);
      }
    }
    if (value instanceof Boolean) {
      return (Boolean) value ? "true" : "false";
    }
    try {
      JSONStringer stringer = new JSONStringer();
      // The private overload writes into the stringer, and its text is read only after the whole
      // value has been written.
      serializeJsonValue(value, stringer);
      return stringer.toString();
    } catch (JSONException e) {
      throw new IOException("Failed to serialize JSON", e);
    }
  }

  /**
   * Walks maps and collections recursively and hands every other value to JSONStringer.value.
   */
  private static void serializeJsonValue(Object object, JSONStringer json)
          throws IOException, JSONException {
    if (object instanceof Map) {
      json.object();
      Map<String, Object> objectMap = (Map<String, Object>) object;
      Set<Map.Entry<String, Object>> entries = objectMap.entrySet();
      for (Map.Entry entry : entries) {
        // Map keys must be Strings; any other key type throws ClassCastException.
        json.key((String) entry.getKey());
        // Recursion handles any depth, since each value may itself be a map, a collection or a
        // scalar.
        serializeJsonValue(entry.getValue(), json);
      }
      json.endObject();
    } else if (object instanceof Collection) {
      Collection<Object> array = (Collection<Object>) object;
      json.array();
      for (Object o : array) {
        serializeJsonValue(o, json);
      }
      json.endArray();
    } else{
      // Scalars nested in a map or list end here, and so does a nested null, which JSONStringer
      // writes as null.
      json.value(object);
    }
  }

  /**
   * Accepts only a JSON object at the top level. An array or bare value fails with IOException.
   */
  public static Map<String, Object> parseJson(String json)
          throws IOException {
    try {
      // The constructor throws JSONException unless the text begins with an object, so "[1, 2]"
      // fails.
      JSONObject object = new JSONObject(json);

      return unwrapJsonObject(object);
    } catch (JSONException e) {
      throw new IOException(e);
    }
  }

  /**
   * Accepts any JSON value at the top level, including arrays, strings and numbers.
   */
  public static Object parseJsonValue(String json)
          throws IOException {
    try {
      JSONTokener tokener = new JSONTokener(json);

      // nextValue reads one value and stops; text after it is not checked.
      return unwrapJson(tokener.nextValue());
    } catch (JSONException e) {
      throw new IOException(e);
    }
  }

  private static Map<String, Object> unwrapJsonObject(JSONObject object)
          throws JSONException {
    // Key order is not kept, since the result is a HashMap.
    Map<String, Object> map = new HashMap<String, Object>(object.length());

    for (Iterator<String> i = object.keys(); i.hasNext(); ) {
      String key = i.next();

      // A JSON null comes back as JSONObject.NULL, not null, and unwrapJson converts it.
      Object value = object.get(key);

      map.put(key, unwrapJson(value));
    }

    return map;
  }

  private static List<Object> unwrapJsonArray(JSONArray array)
          throws JSONException {
    List<Object> list = new ArrayList<Object>(array.length());

    for (int i = 0; i < array.length(); i++) {
      // Elements keep their array order.
      list.add(unwrapJson(array.get(i)));
    }

    return list;
  }

  /**
   * Turns org.json containers into plain HashMap and ArrayList, recursively. JSONObject.NULL
   * becomes a real null so callers never see the sentinel.
   */
  private static Object unwrapJson(Object value)
          throws JSONException {
    if (value instanceof JSONObject) {
      return unwrapJsonObject((JSONObject) value);
    } else if (value instanceof JSONArray) {
      return unwrapJsonArray((JSONArray) value);
    } else {
      // Other scalars pass through as org.json parsed them, such as Integer, Long, Double, Boolean
      // or String.
      if (value.equals(JSONObject.NULL)) {
        return null;
      } else {
        return value;
      }
    }
  }

}
