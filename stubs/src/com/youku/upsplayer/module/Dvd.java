/* Stand-in for the UPS answer's "dvd" object: where the opening ends and the closing starts, in ms. */
package com.youku.upsplayer.module;

public class Dvd {
    public String head;
    public String tail;
}
