/*
 * Contract for a size-bounded, string-keyed store of NetworkInfo entries with get, set, delete and
 * clear.
 */
package com.lanlerex.framework.model.data.cache.entity;

public interface LruCacheInterface {

    int size();

    int maxSize();

    void clear();

    void set(String key, NetworkInfo info);

    NetworkInfo get(String key);

    void delete(String key);
}
