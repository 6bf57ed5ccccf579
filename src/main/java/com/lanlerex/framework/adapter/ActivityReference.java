package com.lanlerex.framework.adapter;

import com.lanlerex.framework.base.ViewModelPresenterActivity;

import java.lang.ref.WeakReference;

/**
 * This class is a simple wrapper for a ViewModelPresenterActivity used to pass a reference to it
 * into the Adapter.  This allows the Adapter to have a weak reference to the Activity including
 * within the DataBinding generated classes.
 */
public class ActivityReference {
    /**
     * Weak, so an adapter or binding class holding this never keeps a finished activity from being
     * collected.
     */
    WeakReference<ViewModelPresenterActivity> reference;

    public ActivityReference(ViewModelPresenterActivity activity) {
        reference = new WeakReference<>(activity);
    }

    /**
     * Returns null once the activity has been collected, so callers must check.
     */
    public ViewModelPresenterActivity getActivity() {
        return reference.get();
    }
}
