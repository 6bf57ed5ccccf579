package com.youku.playersdk.util;

import java.util.UUID;

/**
 * The session of the current play, sent with its statistics.
 */
public class SessionUnitil {

    public static String playEvent_session;

    /**
     * A new id for each play.
     */
    public static String creatSession() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
