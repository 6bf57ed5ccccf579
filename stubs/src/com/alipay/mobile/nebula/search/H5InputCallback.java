/* Stand-in for the H5 container API: a provider of the search bar's input, named when a page lets it go. */
package com.alipay.mobile.nebula.search;

public interface H5InputCallback {
}
