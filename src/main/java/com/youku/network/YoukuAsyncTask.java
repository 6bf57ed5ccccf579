/*
 * Each execute submits one runnable to the shared request pool and keeps its Future. The runnable
 * computes the result off the main thread and then posts its delivery to a handler on the main
 * looper, and publishProgress posts the same way. mCancelled is checked on the main thread at
 * delivery time, so a cancel that lands before delivery drops the result even when doInBackground
 * has already finished.
 */
package com.youku.network;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Future;

/**
 * Runs doInBackground on the request pool of YKThreadPoolExecutorFactory, and progress and result on
 * the main thread, as Android's AsyncTask does; a cancelled task reports neither.
 */
public abstract class YoukuAsyncTask<Params, Progress, Result> {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    /**
     * Declared volatile because cancel may write it on one thread while the main thread, or
     * doInBackground through isCancelled, reads it.
     */
    private volatile boolean mCancelled;
    private Future<?> mFuture;

    protected abstract Result doInBackground(Params... params);

    protected void onProgressUpdate(Progress... values) {
    }

    protected void onPostExecute(Result result) {
    }

    @SafeVarargs
    public final YoukuAsyncTask<Params, Progress, Result> execute(final Params... params) {
        mFuture = YKThreadPoolExecutorFactory.getRequestThreadPoolExecutor().submit(new Runnable() {
            @Override
            public void run() {
                final Result result = doInBackground(params);
                sHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!mCancelled) {
                            onPostExecute(result);
                        }
                    }
                });
            }
        });
        return this;
    }

    @SafeVarargs
    protected final void publishProgress(final Progress... values) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mCancelled) {
                    onProgressUpdate(values);
                }
            }
        });
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        mCancelled = true;
        // Before execute, mFuture is null, so this returns false but the flag stays set; a later
        // execute still runs doInBackground but reports nothing.
        return mFuture != null && mFuture.cancel(mayInterruptIfRunning);
    }

    public final boolean isCancelled() {
        return mCancelled;
    }
}
