package com.lanlerex.framework.model.data.network;

import android.content.Context;

import javax.inject.Inject;

/**
 * A request's timeout task, paired with a TimeoutTaskEntity; nothing schedules one, as
 * HttpPolicyHandlerImp sets no timeouts.
 */
public class TimeoutTask {
    @Inject
    Context context;
}
