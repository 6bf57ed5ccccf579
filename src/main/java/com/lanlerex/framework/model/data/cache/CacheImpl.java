/*
 * Contract for resizing a cache's disk and memory limits and purging invalid entries.
 */
package com.lanlerex.framework.model.data.cache;

public interface CacheImpl<T> {

    void resizeDisk(long maxSize);

    void resizeMem(long memSize);

    void clearInvalid();
}
