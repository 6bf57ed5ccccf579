/* Stand-in for the H5 container API: the provider of the app's distribution channel. */
package com.alipay.mobile.nebula.provider;

public interface H5ChannelProvider {

    String getChannelId();
}
