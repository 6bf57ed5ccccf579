/*
 * Stand-in for the sign-in service's third-party login (OpenAccount); never offered here.
 */
package com.alibaba.sdk.android.openaccount;

public interface OauthService {
}
