/*
 * str2Int and str2Long must return the parsed number, or the given default for null, empty or
 * non-numeric text such as "12a".
 */
package com.lanlerex.framework.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilTest {

    @Test
    public void numbersFallBackToTheDefault() {
        assertEquals(12, StringUtil.str2Int("12", 0));
        assertEquals(7, StringUtil.str2Int(null, 7));
        assertEquals(7, StringUtil.str2Int("12a", 7));
        assertEquals(1500000000L, StringUtil.str2Long("1500000000", 0L));
        assertEquals(0L, StringUtil.str2Long("", 0L));
    }
}
