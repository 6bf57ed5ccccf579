/*
 * Stand-in for the anti-theft library's request parameters. The library's key ("ckey") is not rebuilt,
 * so the values are taken and not kept.
 */
package com.youku.antitheftchain.interfaces;

import android.content.Context;

public class AntiTheftChainParam {

    public void setVid(String vid) {
    }

    public void setServerEnv(int serverEnv) {
    }

    public void setContext(Context context) {
    }

    public void setClientTs(String clientTs) {
    }

    public void setAntiTheftChainClientType(AntiTheftChainClientType clientType) {
    }

    public void setCcode(String ccode) {
    }

    public void setClientIP(String clientIP) {
    }

    public void setUtid(String utid) {
    }
}
