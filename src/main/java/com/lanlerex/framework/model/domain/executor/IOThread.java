package com.lanlerex.framework.model.domain.executor;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Scheduler that creates as many background threads as needed.
 * Unbounded thread pool.
 */
@Singleton
public class IOThread implements PostExecutionThread {

  @Inject
  public IOThread() {}

  /**
   * Delivers results on Rx's shared io scheduler rather than a UI thread.
   */
  @Override
  public Scheduler getScheduler() {
    return Schedulers.io();
  }
}
