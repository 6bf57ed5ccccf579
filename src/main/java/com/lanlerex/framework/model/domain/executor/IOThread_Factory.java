/*
 * Hands out a new IOThread on each get(), while create() returns the one shared factory.
 */
package com.lanlerex.framework.model.domain.executor;

import dagger.internal.Factory;

public final class IOThread_Factory implements Factory<IOThread> {
  private static final IOThread_Factory INSTANCE = new IOThread_Factory();

  @Override
  public IOThread get() {  
    return new IOThread();
  }

  public static Factory<IOThread> create() {  
    return INSTANCE;
  }
}
