package com.youku.usercenter.passport.api;

public final class R {
}
