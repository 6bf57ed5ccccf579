// Stand-in for the SSO login SDK: the device and app values an SSO login sends.
package com.taobao.android.sso.v2.model;

public interface ISsoRemoteParam {
    String getTtid();

    String getAppKey();

    String getDeviceId();

    String getImei();

    String getImsi();

    String getUmidToken();

    String getApdid();

    String getServerTime();
}
