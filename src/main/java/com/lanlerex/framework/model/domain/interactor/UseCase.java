/*
 * Base for business operations. A subclass fixes T to a Retrofit service interface, builds its
 * Observable, and calls execute. That subscribes it through Http.toSubscribe with the injected
 * executor and result thread. The returned Subscription is stored so unsubscribe() can cancel the
 * latest run.
 */
package com.lanlerex.framework.model.domain.interactor;

import com.lanlerex.framework.model.data.network.Http;
import com.lanlerex.framework.model.domain.executor.PostExecutionThread;
import com.lanlerex.framework.model.domain.executor.ThreadExecutor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

/**
 * 通过继承该抽象类来实现具体业务
 * 最终须调用execute()来执行
 */
public abstract class UseCase<T> {
    Http http;
    ThreadExecutor threadExecutor;
    PostExecutionThread postExecutionThread;
    protected Retrofit retrofit;
    private T service;
    public T getService() {
        if (service == null) {
            // Reads T from the immediate subclass's declaration, e.g. extends UseCase<LoginApi>
            // gives LoginApi. The subclass must name T as a concrete class, or either cast fails.
            // The created service is cached after the first call.
            Type superClass = getClass().getGenericSuperclass();
            Type serviceClass = ((ParameterizedType) superClass).getActualTypeArguments()[0];
            service = retrofit.create((Class<T>) serviceClass);
        }
        return service;
    }

    public UseCase(Http http,
                   ThreadExecutor threadExecutor,
                   PostExecutionThread postExecutionThread,
                   Retrofit retrofit) {
        this.http = http;
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
        this.retrofit = retrofit;
    }

    /**
     * Starts empty, so unsubscribe() before any execute has nothing real to cancel.
     */
    private Subscription subscription = Subscriptions.empty();

    /**
     * 该方法需根据情况具体实现
     */
    protected abstract Observable buildUseCaseObservable();

    protected void execute(Subscriber subscriber) {
        execute(buildUseCaseObservable(), subscriber);
    }

    /**
     * Lets a subclass run an observable other than buildUseCaseObservable. Each call replaces the
     * stored subscription, so unsubscribe() cancels only the most recent one.
     */
    protected void execute(Observable observable, Subscriber subscriber) {
        subscription = http.toSubscribe(observable, subscriber, threadExecutor, postExecutionThread);
    }

    /** 若需要取消请调用 */
    public void unsubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

}
