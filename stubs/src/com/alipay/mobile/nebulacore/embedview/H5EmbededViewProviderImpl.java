/* Stand-in for the H5 container API: a page's embedded native views; pages here embed none. */
package com.alipay.mobile.nebulacore.embedview;

import android.app.Activity;

import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.provider.H5EmbededViewProvider;

public class H5EmbededViewProviderImpl implements H5EmbededViewProvider {

    public H5EmbededViewProviderImpl(Activity activity, H5Page page) {
    }
}
