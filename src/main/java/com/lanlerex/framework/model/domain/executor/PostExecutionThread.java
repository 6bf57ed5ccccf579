package com.lanlerex.framework.model.domain.executor;

import rx.Scheduler;

/**
 * Provides the {@link Scheduler} on which results are delivered.
 */
public interface PostExecutionThread {
  /**
   * Use cases hand the returned scheduler to Http when subscribing.
   */
  Scheduler getScheduler();
}
