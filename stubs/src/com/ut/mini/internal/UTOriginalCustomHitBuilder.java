/* Stand-in for the analytics SDK's custom event: build() gives its values as one map. */
package com.ut.mini.internal;

import java.util.HashMap;
import java.util.Map;

public class UTOriginalCustomHitBuilder {
    private final Map<String, String> mHit = new HashMap<>();

    public UTOriginalCustomHitBuilder(String page, int eventId, String arg1, String arg2, String arg3,
                                      Map<String, String> properties) {
        if (properties != null) {
            mHit.putAll(properties);
        }
        mHit.put("page", page);
        mHit.put("eventId", String.valueOf(eventId));
        mHit.put("arg1", arg1);
        mHit.put("arg2", arg2);
        mHit.put("arg3", arg3);
    }

    public Map<String, String> build() {
        return mHit;
    }
}
