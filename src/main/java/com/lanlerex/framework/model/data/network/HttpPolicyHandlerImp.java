package com.lanlerex.framework.model.data.network;

import android.content.Context;

import com.lanlerex.framework.model.data.cache.Cache;

import java.io.IOException;

import rx.Subscriber;

/**
 * The policy handler that Http holds. It keeps no responses and sets no timeouts, so every request
 * goes to the network; Http's policy steps call none of these hooks.
 */
public class HttpPolicyHandlerImp implements HttpPolicyHandler {
    private final Cache cache;

    private HttpPolicyHandlerImp(Cache cache) {
        this.cache = cache;
    }

    public static Builder getBuilder(Context context) {
        return new Builder(context);
    }

    @Override
    public boolean checkCacheHit(String path) {
        return false;
    }

    @Override
    public boolean preReqPolicyHandle(Object recipient, String path, String request, Subscriber<String> subscriber) {
        return false;
    }

    @Override
    public void postReqPolicyHandle(Object recipient, String path, String request, String response, Subscriber<String> subscriber, boolean isExpired) {
    }

    @Override
    public void cancelTimeoutTask(Object recipient) {
    }

    public static class Builder {
        private final Context context;
        private Cache cache;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setCache(Cache cache) {
            this.cache = cache;
            return this;
        }

        /**
         * Without a cache set, builds the default one, which may throw.
         */
        public HttpPolicyHandlerImp build() throws IOException {
            if (cache == null) {
                cache = Cache.getBuilder(context).build();
            }
            return new HttpPolicyHandlerImp(cache);
        }
    }
}
