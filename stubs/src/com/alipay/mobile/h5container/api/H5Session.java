/* Stand-in for the H5 container API: the pages opened under one session id (see nebulacore.core.H5SessionImpl). */
package com.alipay.mobile.h5container.api;

import com.alipay.mobile.nebulacore.data.H5MemData;

public interface H5Session {

    /** Values the session's pages share. */
    H5MemData getData();
}
