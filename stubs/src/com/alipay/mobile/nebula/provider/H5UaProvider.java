/* Stand-in for the H5 container API: the user agent of the container's web views. */
package com.alipay.mobile.nebula.provider;

public interface H5UaProvider {

    String getUa(String sourceUA);
}
