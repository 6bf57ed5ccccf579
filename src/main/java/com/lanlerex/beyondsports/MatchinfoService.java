/*
 * Handles push-channel callbacks. Each data payload is parsed as a JSON list of match items,
 * merged into the shared MatchItemCache and, when the foreground screen is a BaseActivity, handed
 * to it as well. Bind and unbind results for the sports service switch App.sendRequest on or off.
 * Send and response callbacks are only logged.
 */
package com.lanlerex.beyondsports;

import android.app.Activity;
import android.util.Log;

import com.lanlerex.beyondsports.base.BaseActivity;
import com.lanlerex.beyondsports.model.bean.SimpleMatchItem;
import com.lanlerex.beyondsports.util.JsonUtil;
import com.lanlerex.beyondsports.util.MatchItemCache;
import com.taobao.accs.base.TaoBaseService;

import java.util.List;

public class MatchinfoService extends TaoBaseService {
    @Override
    public void onData(String serviceId, String userId, String dataId, byte[] data, ExtraInfo extraInfo) {
        Log.i("TaobaoMsg", "onData:serviceId-->" + serviceId + ";userId-->" + userId + ";dataId-->" + dataId + ";data-->" + new String(data));
        // The payload bytes are decoded with the platform default charset. A null or empty list
        // leaves both the cache and the UI untouched.
        final List<SimpleMatchItem> items = JsonUtil.json2List(new String(data), SimpleMatchItem.class);
        if (items != null && items.size() > 0) {
            // The cache is updated whether or not a screen is in front. Only a foreground
            // BaseActivity also receives the items directly.
            MatchItemCache.getInstance().changeMatchItemWithId(items);
            Activity mActivity = App.getTopActivity();
            if (mActivity != null && mActivity instanceof BaseActivity) {
                ((BaseActivity) mActivity).upDataMatchInfos(items);
            }
        }
    }

    @Override
    public void onBind(String serviceId, int errorCode, ExtraInfo extraInfo) {
        // Only a successful bind (code 200) of the "accs-mass-sports" id calls
        // App.sendRequest(true). Any other id or code is just logged.
        if (serviceId.equals("accs-mass-sports") && errorCode == 200) {
            App.sendRequest(true);
        }
        Log.i("TaobaoMsg", "onBind:serviceId-->" + serviceId + ";errorCode-->" + errorCode);
    }

    @Override
    public void onUnbind(String serviceId, int errorCode, ExtraInfo extraInfo) {
        // This mirrors onBind: a successful unbind of the same id calls App.sendRequest(false).
        if (serviceId.equals("accs-mass-sports") && errorCode == 200) {
            App.sendRequest(false);
        }
        Log.i("TaobaoMsg", "onUnbind:erviceId-->" + serviceId + ";errorCode-->" + errorCode);

    }

    @Override
    public void onSendData(String serviceId, String dataId, int errorCode, ExtraInfo extraInfo) {
        Log.i("TaobaoMsg", "onSendData:erviceId-->" + serviceId + ";dataId-->" + dataId + ";errorCode-->" + errorCode);

    }

    @Override
    public void onResponse(String serviceId, String dataId, int errorCode, byte[] response, ExtraInfo extraInfo) {
        Log.i("TaobaoMsg", "onResponse:erviceId-->" + serviceId + ";dataId-->" + dataId + ";response-->" + new String(response) + ";errorCode-->" + errorCode);

    }
}
