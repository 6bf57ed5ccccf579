/* Stand-in for the H5 container API: the page fragments of a container activity. */
package com.alipay.mobile.nebulacore.ui;

import android.os.Bundle;

public interface H5FragmentManager {

    /** False when the fragment is the activity's last, so the activity is to finish. */
    boolean removeFragment(H5Fragment fragment, Bundle params, boolean tabScene);
}
