/* Stand-in for the H5 container API: a plugin takes the events whose actions it adds in onPrepare. */
package com.alipay.mobile.h5container.api;

public interface H5Plugin {

    void onPrepare(H5EventFilter filter);

    /** Runs before any handleEvent; true stops the event. */
    boolean interceptEvent(H5Event event, H5BridgeContext context);

    /** True stops the event. */
    boolean handleEvent(H5Event event, H5BridgeContext context);
}
