/*
 * get() makes a new JobExecutor, and so a new thread pool, on every call. create() returns one
 * shared, stateless factory.
 */
package com.lanlerex.framework.model.domain.executor;

import dagger.internal.Factory;

public final class JobExecutor_Factory implements Factory<JobExecutor> {
  private static final JobExecutor_Factory INSTANCE = new JobExecutor_Factory();

  @Override
  public JobExecutor get() {  
    return new JobExecutor();
  }

  public static Factory<JobExecutor> create() {  
    return INSTANCE;
  }
}
