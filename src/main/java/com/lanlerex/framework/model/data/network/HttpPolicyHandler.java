/*
 * Contract for a request caching policy per path: a cache-hit check, pre- and post-request
 * handling that feed results to a string subscriber, and cancelling a recipient's timeout task.
 */
package com.lanlerex.framework.model.data.network;

import rx.Subscriber;

public interface HttpPolicyHandler {
    boolean checkCacheHit(String path);

    boolean preReqPolicyHandle(Object recipient, String path, String request, Subscriber<String> subscriber);

    void postReqPolicyHandle(Object recipient, String path, String request, String response, Subscriber<String> subscriber, boolean isExpired);

    void cancelTimeoutTask(Object recipient);
}
