/* Stand-in for the UPS client's kinds of anti-theft reports. */
package com.youku.upsplayer.module;

public enum AntiTheftChainUtLogType {
    CKEYERROR
}
