/* Stand-in for the H5 container API: a provider listening to the search bar, named when a page lets it go. */
package com.alipay.mobile.nebula.search;

public interface H5InputListen {
}
