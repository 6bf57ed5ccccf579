/*
 * Drives Http.toSubscribe with hand-made observables and checks which BaseSubscriber handler
 * receives each outcome. A Reply with code 200 must reach onNext with its data on the main
 * looper's thread, and any other code must become a BaseApiException built from the reply's code
 * and message. Thrown connection, HTTP status and JSON parse errors must reach the local handler,
 * and anything else the unknown one. Each case gets a fresh Http and Recorder from run, which
 * waits until one handler has fired.
 */
package com.lanlerex.framework.model.data.network;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lanlerex.framework.model.data.exception.ApiExceptionHandler;
import com.lanlerex.framework.model.data.exception.LocalException;
import com.lanlerex.framework.model.domain.exception.BaseApiException;
import com.lanlerex.framework.model.domain.executor.JobExecutor;
import com.lanlerex.framework.model.domain.executor.UIThread;
import com.lanlerex.framework.model.domain.interactor.BaseSubscriber;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ConnectException;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import rx.Observable;

import standin.AppRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpTest {

    /**
     * Success means code 200, and the message is made from the code, so code 1003 gives "message
     * 1003".
     */
    static class Reply implements BaseResponse<String> {
        final int code;
        final String data;

        Reply(int code, String data) {
            this.code = code;
            this.data = data;
        }

        public boolean isSuccess() { return code == 200; }
        public int getRetCode() { return code; }
        public String getRetMsg() { return "message " + code; }
        public String getData() { return data; }
    }

    /** Records which handler of BaseSubscriber got the result, on which thread. */
    static class Recorder extends BaseSubscriber<String> {
        /**
         * Stays null until a handler fires, and run waits on exactly that.
         */
        String kind;
        Object value;
        Thread thread;

        void record(String kind, Object value) {
            this.kind = kind;
            this.value = value;
            thread = Thread.currentThread();
        }

        /**
         * The super call keeps BaseSubscriber's own onNext handling, while the other three
         * handlers are replaced outright.
         */
        @Override public void onNext(String s) { super.onNext(s); record("next", s); }
        @Override public void onApiException(BaseApiException e) { record("api", e); }
        @Override public void onLocalException(LocalException e) { record("local", e); }
        @Override public void onUnknownException(Throwable e) { record("unknown", e); }
    }

    private Recorder run(Observable<BaseResponse<String>> source) {
        // The error-code map is left empty and every code becomes a plain BaseApiException, so the
        // test sees the reply's own code and message unchanged.
        Http http = new Http(new Gson(), null, null, new ApiExceptionHandler() {
            @Override public void initApiErrorCodeMap() { }
            @Override public BaseApiException getApiException(int code, String msg) { return new BaseApiException(code, msg); }
        });
        Recorder recorder = new Recorder();
        http.toSubscribe(source, recorder, new JobExecutor(), new UIThread());
        // The handlers fire asynchronously, so the test settles until one of them has recorded its
        // kind.
        AppRunner.settleUntil(() -> recorder.kind != null);
        return recorder;
    }

    @Test
    public void goodReplyGivesItsDataOnTheMainThread() {
        Recorder r = run(Observable.<BaseResponse<String>>just(new Reply(200, "payload")));
        assertEquals("next", r.kind);
        assertEquals("payload", r.value);
        assertEquals(Looper.getMainLooper().getThread(), r.thread);
    }

    @Test
    public void replyWithAnotherCodeIsAnApiException() {
        Recorder r = run(Observable.<BaseResponse<String>>just(new Reply(1003, null)));
        assertEquals("api", r.kind);
        // 1003 is not 200, so isSuccess is false and the reply's code and message come back inside
        // the exception.
        assertEquals(1003, ((BaseApiException) r.value).getResultCode());
        assertEquals("message 1003", ((BaseApiException) r.value).getMessage());
    }

    @Test
    public void failuresAreSortedIntoLocalAndUnknown() {
        Recorder network = run(Observable.<BaseResponse<String>>error(new ConnectException("refused")));
        assertEquals("local", network.kind);
        assertEquals(ConnectException.class, ((LocalException) network.value).getCause().getClass());

        HttpException status = new HttpException(Response.error(500, ResponseBody.create(null, "")));
        assertEquals("local", run(Observable.<BaseResponse<String>>error(status)).kind);
        assertEquals("local", run(Observable.<BaseResponse<String>>error(new JsonSyntaxException("bad"))).kind);

        // An error outside the local kinds above must fall through to onUnknownException.
        Recorder other = run(Observable.<BaseResponse<String>>error(new IllegalStateException()));
        assertEquals("unknown", other.kind);
    }
}
