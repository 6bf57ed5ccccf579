/* Stand-in for the UPS client's request: each field that is set goes to the UPS endpoint as a parameter. */
package com.youku.upsplayer.request;

public class PlayVideoInfo {
    public String vid, client_ip, ccode, utid, client_ts, language, point, audiolang, media_type, h265, network,
            tq, brand, os_ver, mac;
}
