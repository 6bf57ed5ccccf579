/*
 * Holds no state. getScheduler returns RxAndroid's main-thread scheduler, which runs work on
 * Android's main looper.
 */
package com.lanlerex.framework.model.domain.executor;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Delivers results on the main (UI) thread.
 */
@Singleton
public class UIThread implements PostExecutionThread {

  @Inject
  public UIThread() {}

  @Override
  public Scheduler getScheduler() {
    return AndroidSchedulers.mainThread();
  }
}
