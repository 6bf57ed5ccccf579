/* Stand-in for the UPS answer's "controller" object. */
package com.youku.upsplayer.module;

public class Controller {
    /** "1" for a video shot upright. */
    public String is_phone_stream;
}
