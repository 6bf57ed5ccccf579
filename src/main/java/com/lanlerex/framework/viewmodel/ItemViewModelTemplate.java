/*
 * Base for item view models that are bound to a Template and expose typed content.
 */
package com.lanlerex.framework.viewmodel;

import android.support.annotation.NonNull;

import com.lanlerex.framework.base.Navigator;
import com.lanlerex.framework.model.Template;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class ItemViewModelTemplate<T> extends ViewModel<Template> {

    public ItemViewModelTemplate(@NonNull Navigator navigator) {
        super(navigator);
    }

    /**
     * Reads the type field of the bound Template, so bind must have been called first.
     */
    public int getType() {
        return getItem().type;
    }

    public abstract T getContent();

    /**
     * Walks up from the runtime class to the first superclass declared with type arguments and
     * returns its first one; e.g. a class extending ItemViewModelTemplate<String> yields String.
     */
    public Type getGenericType() {
        Class clazz = this.getClass();
        Type type = clazz.getGenericSuperclass();
        // 向上查找第一个带泛型参数的父类声明
        while (!(type instanceof ParameterizedType)) {
            clazz = clazz.getSuperclass();
            if (clazz == null) {
                break;
            }
            type = clazz.getGenericSuperclass();
        }
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        // Reached only when no superclass in the chain carries type arguments.
        return null;
    }
}
