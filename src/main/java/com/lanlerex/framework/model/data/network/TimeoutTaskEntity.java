/*
 * Package-private holder that keeps an expiry time, a string subscriber and a cached response
 * string together for a timeout task.
 */
package com.lanlerex.framework.model.data.network;

import rx.Subscriber;

class TimeoutTaskEntity {
    protected long              cacheExpTime;
    protected Subscriber<String> subscriber;
    protected String            cachedResponse;

    public TimeoutTaskEntity(long cacheExpTime,
                             Subscriber<String> subscriber,
                             String cachedResponse) {
        this.cacheExpTime = cacheExpTime;
        this.subscriber = subscriber;
        this.cachedResponse = cachedResponse;
    }
}
