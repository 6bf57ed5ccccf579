/*
 * Generic holder that pairs a payload with an integer type and a style string.
 */
package com.lanlerex.framework.model;

public class Template<T> {
    public int    type;
    public String style;
    public T      data;
}
