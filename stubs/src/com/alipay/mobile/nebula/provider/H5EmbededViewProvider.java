/* Stand-in for the H5 container API: the native views embedded in a page (see nebulacore.embedview). */
package com.alipay.mobile.nebula.provider;

public interface H5EmbededViewProvider {
}
