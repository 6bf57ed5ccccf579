/*
 * Collects one network response from three separate callbacks (the response code with headers, the
 * body stream and the finish event) into a single YKResponse, and reports it to a Callback. Each
 * callback hands its work to the shared default pool, and the task bodies synchronize on this
 * listener because they share the response, the parsed content length and two flags. The report
 * comes from whichever of the stream task and the finish task runs second, or from the finish task
 * alone when no stream was announced, and it is posted to the Handler when one is given.
 */
package com.youku.network.call;

import android.os.Handler;

import anetwork.channel.NetworkCallBack;
import anetwork.channel.NetworkEvent;
import anetwork.channel.aidl.ParcelableInputStream;

import com.alibaba.analytics.utils.Logger;
import com.youku.httpcommunication.Utils;
import com.youku.network.Callback;
import com.youku.network.YKResponse;
import com.youku.network.YKThreadPoolExecutorFactory;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NetworkListener implements NetworkCallBack.FinishListener, NetworkCallBack.ResponseCodeListener,
        NetworkCallBack.InputStreamListener {

    private YKResponse ykResponse = YKResponse.newInstance();

    private NetworkEvent.FinishEvent finishEvent;

    /**
     * Set when a body stream is announced, and tells the finish task to leave the report to the
     * stream task.
     */
    private boolean isInputStreamGet   = false;
    /**
     * Set by the stream task when it finished reading before the finish event arrived, so the
     * finish task must report.
     */
    private boolean isNeedCallFinish   = false;

    /**
     * Holds the Content-Length header value, or 0, and is used only to size the read buffer.
     */
    private int     contentLength      = 0;

    private Callback callback;
    private Handler  handler;

    public NetworkListener(Callback callback) {
        this(null, callback);
    }

    public NetworkListener(Handler handler, Callback callback) {
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public boolean onResponseCode(final int code, final Map<String, List<String>> header, Object obj) {
        YKThreadPoolExecutorFactory.getDefaultThreadPoolExecutor().submit(new Runnable() {
            @Override
            public void run() {
                onResponseCodeRun(code, header);
            }
        });
        return false;
    }

    @Override
    public void onInputStreamGet(final ParcelableInputStream inputStream, Object obj) {
        // This is marked before the read is queued, so a finish task that runs first sees a
        // pending stream and does not report without the body.
        synchronized(this) {
            isInputStreamGet = true;
        }
        YKThreadPoolExecutorFactory.getDefaultThreadPoolExecutor().submit(new Runnable() {
            @Override
            public void run() {
                onInputStreamRun(inputStream);
            }
        });

    }

    @Override
    public void onFinished(final NetworkEvent.FinishEvent event, Object obj) {
        YKThreadPoolExecutorFactory.getDefaultThreadPoolExecutor().submit(new Runnable() {
            @Override
            public void run() {
                onFinishedRun(event);
            }
        });
    }

    private void onInputStreamRun(ParcelableInputStream inputStream) {
        synchronized(this) {
            isInputStreamGet = true;
            try {
                ykResponse.setBytedata(parseInputStream(inputStream));
            } catch (Exception exception) {
                // A failed read still leads to a report, with error code -3002 and the exception
                // set on the response.
                ykResponse.setYkErrorCode(-3002);
                ykResponse.setError(exception);
            }
            // If the finish event already arrived, report now; otherwise let onFinishedRun do it.
            if (finishEvent != null) {
                onFinish();
            } else {
                isNeedCallFinish = true;
            }
        }
    }

    private byte[] parseInputStream(ParcelableInputStream inputStream) throws Exception {
        ByteArrayOutputStream bos = null;
        try {
            int length = inputStream.length();
            // Falls back to the header value when the stream gives no length; contentLength is
            // still 0 if the response-code task has not run yet. For example, a stream length of
            // -1 with Content-Length 200000 gives an initial capacity of 65536, and both at 0
            // gives 0.
            if (length <= 0) {
                length = contentLength;
            }
            // The declared length only sizes the initial buffer; the stream grows as data arrives.
            bos = new ByteArrayOutputStream(Math.max(0, Math.min(length, 64 * 1024)));
            byte[] buff = new byte[4096];
            while (true) {
                int cnt = inputStream.read(buff);
                if (cnt == -1) {
                    break;
                }
                bos.write(buff, 0, cnt);
            }
        } finally {
            // Both streams are closed whether or not reading failed; a close error is only logged
            // and does not replace the read result or a read exception.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                   e.printStackTrace();
                   Logger.d("HttpCommunication.YKNetwork", "ParcelableInputStream close error" + e);
                }

            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.d("HttpCommunication.YKNetwork", "ByteArrayOutputStream close error" + e);
                }
            }
        }
        // toByteArray still works here because closing a ByteArrayOutputStream leaves its buffer
        // intact.
        return bos != null ? bos.toByteArray() : null;
    }

    private void onResponseCodeRun(int code, final Map<String, List<String>> header) {
        synchronized(this) {
            ykResponse.setConnHeadFields(header);
            // This is stored under the lock so that the stream task, which reads contentLength
            // while holding the same lock, sees a complete value.
            contentLength = parseResLength(header);
        }
    }

    private int parseResLength(final Map<String, List<String>> header) {
        String responseString = getSingleHeaderFieldByKey(header, "content-length");
        int resLength = 0;
        if (Utils.isNotBlank(responseString)) {
            try {
                // A missing header gives 0, and a value that does not parse, such as 12a, also
                // leaves 0 because the exception is ignored.
                resLength = Integer.parseInt(responseString);
            } catch (Exception e) {
            }
        }
        return resLength;
    }

    private String getSingleHeaderFieldByKey(final Map<String, List<String>> header, final String key) {
        List<String> list = getHeaderFieldByKey(header, key);
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    private List<String> getHeaderFieldByKey(final Map<String, List<String>> header, final String key) {
        if (header == null || header.isEmpty()) {
            return null;
        }

        if (Utils.isBlank(key)) {
            return null;
        }

        Iterator<Map.Entry<String, List<String>>> it = header.entrySet().iterator();
        Map.Entry<String, List<String>> entry;
        while (it.hasNext()) {
            entry = it.next();
            // Header names match case-insensitively, so Content-Length matches content-length; an
            // entry with a null key never matches, since equalsIgnoreCase returns false for null.
            if (key.equalsIgnoreCase(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }

    private void onFinishedRun(NetworkEvent.FinishEvent event) {
        synchronized(this) {
            // The event is stored even when this task does not report, so a stream task that runs
            // later finds it and reports.
            finishEvent = event;
            // Reports at once when no stream has been delivered, or when the stream handler
            // already ran and left the report to this event.
            if (!isInputStreamGet || isNeedCallFinish) {
               onFinish();
            }
        }
    }

    /**
     * The caller must hold the lock and must already have set finishEvent, whose code, description
     * and statistics are copied onto the response before it is handed over.
     */
    private void onFinish() {
        ykResponse.setResponseCode(finishEvent.getHttpCode());
        ykResponse.setDesc(finishEvent.getDesc());
        ykResponse.setStatisticData(finishEvent.getStatisticData());

        if (callback != null) {
            if (handler != null) {
                // With a Handler, the callback runs on that Handler's thread after the lock is
                // released; otherwise it runs on the pool thread while the lock is still held.
                handler.post(new Runnable () {
                    @Override
                    public void run() {
                        callback.onFinish(ykResponse);
                    }
                });
            } else {
                callback.onFinish(ykResponse);
            }
        }
    }

}
