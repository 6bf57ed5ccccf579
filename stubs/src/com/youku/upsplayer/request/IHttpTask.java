/* Stand-in for the UPS client's HTTP task type, which the player SDK implements (NewHttpTask). */
package com.youku.upsplayer.request;

import com.youku.upsplayer.data.ConnectStat;

public interface IHttpTask {
    /** GETs the URL and returns the body, or null when no answer came; fills the statistics. */
    String getData(String url, NetworkParameter parameter, ConnectStat stat);
}
