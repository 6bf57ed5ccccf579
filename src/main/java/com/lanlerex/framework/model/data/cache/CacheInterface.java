/*
 * Contract for a string-keyed string cache: put with or without a lifetime in seconds, read,
 * delete, resize memory, purge invalid entries, and clear or close with a possible IOException.
 */
package com.lanlerex.framework.model.data.cache;

import java.io.IOException;

public interface CacheInterface {

    void putCache(String key, String cacheValue);

    void putCache(String key, String cacheValue, int durationSeconds);

    void deleteCache(String key);

    String getCache(String key);

    void resizeMem(long memSize);

    void clearInvalid();

    void clear() throws IOException;

    void close() throws IOException;
}
