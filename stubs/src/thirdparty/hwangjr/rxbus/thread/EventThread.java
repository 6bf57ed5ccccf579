// Stand-in for the vendored RxBus (thirdparty.hwangjr.rxbus): the thread a subscriber is called on.
package thirdparty.hwangjr.rxbus.thread;

public enum EventThread {
    /** Android's main (UI) thread. */
    MAIN_THREAD
}
