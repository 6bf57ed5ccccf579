package com.youku.network;

import android.content.Intent;

/**
 * What to request, in extras: "uri", "method", "is_set_cookie", "is_cache_data", "is_ignore_etag",
 * "connect_timeout" and "read_timeout" (ms).
 */
public class HttpIntent extends Intent {
}
