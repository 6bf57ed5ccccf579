/* Stand-in for the network SDK's callback types (implemented by com.youku.network.call.NetworkListener). */
package anetwork.channel;

import anetwork.channel.aidl.ParcelableInputStream;

import java.util.List;
import java.util.Map;

/**
 * Three listener kinds: finish, response code and body stream.
 */
public interface NetworkCallBack {

    interface FinishListener extends NetworkCallBack {
        void onFinished(NetworkEvent.FinishEvent event, Object context);
    }

    interface ResponseCodeListener extends NetworkCallBack {
        boolean onResponseCode(int code, Map<String, List<String>> header, Object context);
    }

    interface InputStreamListener extends NetworkCallBack {
        void onInputStreamGet(ParcelableInputStream inputStream, Object context);
    }
}
