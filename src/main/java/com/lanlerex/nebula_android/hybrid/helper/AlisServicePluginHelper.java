/*
 * Contract for answering calls from H5 pages, with one method per bridge action, each given the
 * H5BridgeContext of that call. NebulaHelper.init stores one implementation in
 * H5Constant.alisServicePluginHelper.
 */
package com.lanlerex.nebula_android.hybrid.helper;

import com.alipay.mobile.h5container.api.H5BridgeContext;

public interface AlisServicePluginHelper {

    void alisGetCurrentLocation(H5BridgeContext h5BridgeContext, int accuracy);

    void alisShareInfo(H5BridgeContext h5BridgeContext);

    void alisBindMobile(H5BridgeContext h5BridgeContext);

    void alisLogin(H5BridgeContext h5BridgeContext);

    void alisAlipay(String payment, String tradeNo , H5BridgeContext h5BridgeContext);

    void alisShare(String platform, String text, String imageUrl, String targetUrl, H5BridgeContext h5BridgeContext);

    void alisGetSsoToken(H5BridgeContext h5BridgeContext);

    void alisBindCitizenId(H5BridgeContext h5BridgeContext,int accuracy);

    void alisRefreshSsoToken(H5BridgeContext h5BridgeContext);

}
