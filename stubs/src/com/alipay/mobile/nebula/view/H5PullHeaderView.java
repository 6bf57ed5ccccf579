/* Stand-in for the H5 container API: a view a provider makes (the container shows none of this kind). */
package com.alipay.mobile.nebula.view;

public interface H5PullHeaderView {
}
