package com.lanlerex.alisportsloginsdk.login;

/**
 * Held while a login flow is open, so that a second login call does not open a second flow.
 * Login takes it and releases it when the flow reports its result.
 */
public class Lock {
    private static boolean locked = false;

    /**
     * Releases the lock, whatever flow held it.
     */
    public static void init() {
        locked = false;
    }

    static boolean isLocked() {
        return locked;
    }

    static void lock() {
        locked = true;
    }
}
