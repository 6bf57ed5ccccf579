package com.lanlerex.framework.model.domain.interactor;

import android.content.Context;

import com.lanlerex.framework.model.data.network.Http;
import com.lanlerex.framework.model.domain.executor.PostExecutionThread;
import com.lanlerex.framework.model.domain.executor.ThreadExecutor;
import com.lanlerex.framework.util.FileUtil;
import com.lanlerex.framework.util.UrlUtil;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

/**
 * 通过download()将图片下载到缓存目录
 */
public class DownloadUseCase {

    @Inject
    public DownloadUseCase(Http http, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.http = http;
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    Http http;
    ThreadExecutor threadExecutor;
    PostExecutionThread postExecutionThread;
    /**
     * Starts as an empty subscription, so unsubscribe() before any download() has nothing real to
     * cancel.
     */
    private Subscription subscription = Subscriptions.empty();

    /**
     * Emits the downloaded file once and then completes. It takes context and url from the fields
     * as it is built, so download() must set them before execution.
     */
    protected Observable buildUseCaseObservable() {
        // Copied into finals when the observable is built, so a later download() on this instance
        // does not change what an already built observable fetches.
        final Context context = this.context;
        final String url = this.url;
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                try {
                    // get() blocks until Glide has the file. Integer.MIN_VALUE for both sizes asks
                    // Glide for the original dimensions.
                    File file = Glide.with(context)
                            .load(url)
                            .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .get();
                    subscriber.onNext(file);
                    subscriber.onCompleted();
                } catch (InterruptedException | ExecutionException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    protected void execute(Subscriber subscriber) {
        subscription = http.toDownLoadSubscribe(path, buildUseCaseObservable(), subscriber, threadExecutor, postExecutionThread);
    }

    /** 若需要取消请调用 */
    public void unsubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    Context context;
    String url;
    String path;

    public void download(Context context,
                         String url,
                         Subscriber<File> subscriber) {
        this.context = context;
        this.url = url;
        // Example: if UrlUtil.getFileName yields a.jpg, path is the external image cache directory
        // constant followed by a.jpg.
        path = FileUtil.LANLEREX_EXTERNAL_CACHE_IMAGE_DIR + UrlUtil.getFileName(url);
        execute(subscriber);
    }

}
