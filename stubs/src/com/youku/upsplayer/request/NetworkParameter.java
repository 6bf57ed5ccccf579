/* Stand-in for the UPS client's connection settings (see GetUps). */
package com.youku.upsplayer.request;

public class NetworkParameter {
    public int connect_timeout;
    public int read_timeout;
    public String cookie;
    public String userAgent;
}
