// Replacement for the Firebase Realtime Database client: reads the whole tree over REST from the database URL setting.
package com.google.firebase.database;

import java.util.List;
import java.util.Map;

/** A value of the tree: a String, number, Boolean, Map, List or null. */
public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public DataSnapshot child(String key) {
        return new DataSnapshot(childValue(key));
    }

    /** The number of children: a map's or list's size, else 0. */
    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size()
                : value instanceof List ? ((List<?>) value).size() : 0;
    }

    public Object getValue() {
        return value;
    }

    /** A child's value: a map's entry, or a list's element whose index is the decimal key; else null. */
    private Object childValue(String key) {
        if (value instanceof Map) {
            // A key containing slashes is looked up as one map key, whereas Firebase's child()
            // treats it as a path of nested children.
            return ((Map<?, ?>) value).get(key);
        }
        if (value instanceof List && key.matches("[0-9]{1,9}")) {
            List<?> list = (List<?>) value;
            int index = Integer.parseInt(key);
            return index < list.size() ? list.get(index) : null;
        }
        return null;
    }
}
