/*
 * Checks that JsonMapper writes and reads back a map holding every value type it supports and
 * refuses a top-level array and NaN, and that GAuthToken reads a prefixed token and ignores an
 * unprefixed one.
 */
package com.google.firebase.database.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class JsonTest {

    @Test
    public void valuesWrittenAreReadBackAndBadInputIsRefused() throws IOException {
        Map<String, Object> values = new HashMap<>();
        // Written as a JSON array and read back as an ArrayList, which equals this list under List
        // equality.
        values.put("list", Arrays.asList("a", 2));
        values.put("text", "Section \"302\"");
        // Equality needs 302 to come back as an Integer, not as a Long or a Double.
        values.put("number", 302);
        values.put("flag", true);
        values.put("nothing", null);

        assertEquals(values, JsonMapper.parseJson(JsonMapper.serializeJsonValue(values)));
        assertThrows(IOException.class, () -> JsonMapper.parseJson("[1, 2]"));
        assertThrows(IOException.class, () -> JsonMapper.serializeJsonValue(Double.NaN));
    }

    @Test
    public void gauthTokenIsRead() {
        GAuthToken token = GAuthToken.tryParseFromString("gauth|{\"token\":\"abc\",\"auth\":{\"uid\":\"u1\"}}");

        assertEquals("abc", token.token);
        assertEquals("u1", token.auth.get("uid"));
        assertNull(GAuthToken.tryParseFromString("{\"token\":\"abc\"}"));
        // Broken JSON after the prefix surfaces as a RuntimeException wrapping the IOException.
        assertThrows(RuntimeException.class, () -> GAuthToken.tryParseFromString("gauth|{token"));
    }
}
