package com.lanlerex.framework.model.data.network;

import com.lanlerex.framework.model.data.exception.ApiExceptionHandler;
import com.lanlerex.framework.model.domain.executor.PostExecutionThread;
import com.lanlerex.framework.model.domain.executor.ThreadExecutor;
import com.lanlerex.framework.util.FileUtil;
import com.lanlerex.framework.util.L;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.exceptions.OnErrorThrowable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@Singleton
public class Http {
    public static final String TAG = Http.class.getSimpleName();

    Gson gson;
    HttpPolicyHandler policyHandler;
    protected Retrofit retrofit;
    ApiExceptionHandler apiExceptionHandler;

    @Inject
    public Http(Gson gson, HttpPolicyHandler policyHandler, Retrofit retrofit, ApiExceptionHandler apiExceptionHandler) {
        this.gson = gson;
        this.policyHandler = policyHandler;
        this.retrofit = retrofit;
        this.apiExceptionHandler = apiExceptionHandler;
        // Called once here, so the code map is ready before any response is mapped.
        this.apiExceptionHandler.initApiErrorCodeMap();
    }

    public <T> Subscription toSubscribe(Observable<BaseResponse<T>> observable, Subscriber<T> subscriber, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        // debounce drops any item that is followed by another within one second, so from a burst
        // only the last item reaches the unwrapping step.
        Observable<T> responseObservable = responseMap(observable.debounce(1L, TimeUnit.SECONDS));

        // Work runs and is unsubscribed on the thread executor, while the subscriber's onNext,
        // onError and onCompleted run on the post-execution scheduler.
        return postPolicyHandle(prePolicyHandle(responseObservable))
                .subscribeOn(Schedulers.from(threadExecutor))
                .unsubscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(subscriber);
    }

    public Subscription toDownLoadSubscribe(String path, Observable<File> observable, Subscriber<File> subscriber, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        Observable<File> responseObservable = fileResponseMap(observable.debounce(1L, TimeUnit.SECONDS), path);

        return postPolicyHandle(prePolicyHandle(responseObservable))
                .subscribeOn(Schedulers.from(threadExecutor))
                .unsubscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(subscriber);
    }


    /**
     * 响应拦截器
     */
    protected <T> Observable<T> responseMap(Observable<BaseResponse<T>> observable) {
        // Protected so that a subclass can replace the unwrapping step for both the request path
        // and any custom path.
        return observable.map(new HttpResponseFunc<T>());
    }

    /**
     * 响应拦截器
     */
    protected Observable<File> fileResponseMap(Observable<File> observable, String path) {
        return observable.map(new FileResponseFunc(path));
    }

    /**
     * 响应执行前的策略处理-如离线缓存、OnSubscribe响应等
     */
    protected <T> Observable<T> prePolicyHandle(Observable<T> observable) {
        return observable.doOnSubscribe(new Action0() {
            @Override
            public void call() {

            }
        });
    }

    /**
     * 响应执行后的策略处理-如缓存数据、OnNext响应
     */
    protected <T> Observable<T> postPolicyHandle(Observable<T> observable) {
        return observable.doOnNext(new Action1<T>() {
            @Override
            public void call(T entity) {

            }
        });
    }

    private class HttpResponseFunc<T> implements Func1<BaseResponse<T>, T> {
        @Override
        public T call(BaseResponse<T> httpResult) {
            // The whole envelope is logged as JSON for each response.
            L.i(Http.TAG, "HTTP--->" + gson.toJson(httpResult));

            if (!httpResult.isSuccess()) {
                // Thrown inside map, so RxJava routes it to the subscriber's onError; because call
                // has no throws clause, BaseApiException must be an unchecked exception.
                throw apiExceptionHandler.getApiException(httpResult.getRetCode(), httpResult.getRetMsg());
            }

            // A successful response with null data passes null downstream, which RxJava 1 allows
            // as an item.
            T res = httpResult.getData();
            return res;
        }
    }

    private class FileResponseFunc implements Func1<File, File> {
        String path;

        public FileResponseFunc(String path) {
            this.path = path;
        }

        @Override
        public File call(File file) {

            File targetFile = new File(path);
            try {
                FileUtil.copyFileWithoutHandleException(file, targetFile, true);
            } catch (IOException e) {
                // OnErrorThrowable.from wraps the checked IOException so that it can leave call
                // and reach onError.
                throw OnErrorThrowable.from(e);//转为异常对象抛出给OnError使用
            }
            // Emits the copy at path, not the file that was originally received.
            return targetFile;
        }
    }
}
