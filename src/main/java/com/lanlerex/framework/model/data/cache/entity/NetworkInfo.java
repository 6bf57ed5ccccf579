package com.lanlerex.framework.model.data.cache.entity;

/**
 * An entry of LruCacheInterface; nothing stores one yet.
 */
public class NetworkInfo {
}
