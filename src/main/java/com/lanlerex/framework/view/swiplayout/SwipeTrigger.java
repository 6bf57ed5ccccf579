package com.lanlerex.framework.view.swiplayout;

/**
 * Interface allowing developer to implement refresh and load more indicator
 */
public interface SwipeTrigger {
    /**
     * Content view not moving, trigger just been reset ,or prepared to move
     */
    void onPrepare();

    /**
     * Content view moving
     *
     * @param y            moving offset y
     * @param isComplete   is refresh or load more complete
     * @param automatic    is this move automatic
     */
    void onMove(int y, boolean isComplete, boolean automatic);

    /**
     * Content view has just been released.
     */
    void onRelease();

    /**
     * After Content view release and automatic scroll to trigger offset
     */
    void onComplete();

    /**
     * Content view return from trigger to start, trigger just been reset
     */
    void onReset();
}
