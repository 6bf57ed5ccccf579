/* Stand-in for the analytics SDK's tracker: hits go nowhere, and it holds no global properties. */
package com.ut.mini;

import java.util.Map;

public class UTTracker {

    public void send(Map<String, String> hit) {
    }

    public String getGlobalProperty(String key) {
        return null;
    }
}
