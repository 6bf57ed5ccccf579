package com.youku.usercenter.passport.remote;

/**
 * Settings handed to the passport service.
 */
public class PassportConfig {
    public boolean mDebug;
}
