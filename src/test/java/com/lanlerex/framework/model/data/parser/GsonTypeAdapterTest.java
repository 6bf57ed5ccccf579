/*
 * Checks Gson with GsonTypeAdapter registered. An empty string for a numeric field must leave an
 * int at its initialiser value (-1 here) and a Long at null. A string field must keep the empty
 * string, and numbers sent as text or as JSON numbers must still parse.
 */
package com.lanlerex.framework.model.data.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

public class GsonTypeAdapterTest {

    static class Bean {
        int count = -1;
        Long time;
        String name;
    }

    @Test
    public void emptyStringLeavesANumberAtItsDefault() {
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapter()).create();
        Bean empty = gson.fromJson("{\"count\":\"\",\"time\":\"\",\"name\":\"\"}", Bean.class);
        assertEquals(-1, empty.count);
        assertNull(empty.time);
        assertEquals("", empty.name);

        Bean full = gson.fromJson("{\"count\":\"3\",\"time\":15}", Bean.class);
        assertEquals(3, full.count);
        assertEquals(Long.valueOf(15), full.time);
    }
}
