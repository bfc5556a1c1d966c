package com.google.firebase.database.h;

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
        values.put("list", Arrays.asList("a", 2));
        values.put("text", "Section \"302\"");
        values.put("number", 302);
        values.put("flag", true);
        values.put("nothing", null);

        assertEquals(values, b.a(b.a((Object) values)));
        assertThrows(IOException.class, () -> b.a("[1, 2]"));
        assertThrows(IOException.class, () -> b.a((Object) Double.NaN));
    }

    @Test
    public void gauthTokenIsRead() {
        a_2 token = a_2.a("gauth|{\"token\":\"abc\",\"auth\":{\"uid\":\"u1\"}}");

        assertEquals("abc", token.a);
        assertEquals("u1", token.b_3.get("uid"));
        assertNull(a_2.a("{\"token\":\"abc\"}"));
        assertThrows(RuntimeException.class, () -> a_2.a("gauth|{token"));
    }
}
