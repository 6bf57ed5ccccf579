package com.lanlerex.framework.model.domain.executor;

import java.util.concurrent.Executor;

/**
 * This interface is for executing interactors off the main thread.
 */
public interface ThreadExecutor extends Executor {}
