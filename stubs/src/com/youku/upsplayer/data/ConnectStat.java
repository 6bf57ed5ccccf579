/* Stand-in for the UPS client's connection statistics of one request (see GetUps). */
package com.youku.upsplayer.data;

public class ConnectStat {
    public boolean connect_success;
    public int response_code;
    /** Milliseconds to connect, and to read the answer. */
    public long connect_time;
    public long read_time;
    public String errMsg;
    /** Anti-theft report of the request; this stand-in computes no key and leaves it null. */
    public UtMsg utMsg;

    public static class UtMsg {
        public boolean isCkeyError;
    }
}
