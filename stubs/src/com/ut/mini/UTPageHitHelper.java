/* Stand-in for the analytics SDK's page tracking: it tracks no pages. */
package com.ut.mini;

public class UTPageHitHelper {
    private static final UTPageHitHelper INSTANCE = new UTPageHitHelper();

    public static UTPageHitHelper getInstance() {
        return INSTANCE;
    }

    public String getLastCacheKey() {
        return null;
    }

    public String getLastCacheKeySpmUrl() {
        return null;
    }
}
