/*
 * get() makes a new UIThread on each call. create() returns one shared, stateless factory.
 */
package com.lanlerex.framework.model.domain.executor;

import dagger.internal.Factory;

public final class UIThread_Factory implements Factory<UIThread> {
  private static final UIThread_Factory INSTANCE = new UIThread_Factory();

  @Override
  public UIThread get() {  
    return new UIThread();
  }

  public static Factory<UIThread> create() {  
    return INSTANCE;
  }
}
