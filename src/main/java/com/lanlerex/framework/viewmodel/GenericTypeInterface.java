/*
 * Lets a class report the generic type it was declared with.
 */
package com.lanlerex.framework.viewmodel;

import java.lang.reflect.Type;

public interface GenericTypeInterface {
    /**
     * 获取自定义泛型
     */
    Type getGenericType();
}
