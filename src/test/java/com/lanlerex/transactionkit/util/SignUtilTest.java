package com.lanlerex.transactionkit.util;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class SignUtilTest {

  /** The values in the order of their sorted names, the key after them, MD5 in hex, characters 5 to 25. */
  @Test public void signsTheSortedValuesWithOrWithoutKey() throws Exception {
    Map<String, String> params = new HashMap<>();
    params.put("b", "2");
    params.put("a", "1");
    assertEquals("4d76fe97759aa27a0c99", SignUtil.genSignStr(params, null));
    assertEquals("bb0a8d84142eb57a95ed", SignUtil.genSignStr(params, "secret"));
  }
}
