package com.youku.usercenter.passport.remote;

/**
 * The passport user, as the passport service gives it.
 */
public class UserInfo {
}
