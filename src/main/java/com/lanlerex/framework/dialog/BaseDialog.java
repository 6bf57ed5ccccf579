/*
 * Wraps the support DialogFragment with a showing flag and a list of dismiss listeners. Every show
 * path (fixedShow and both overridden show methods) sets the flag, and onDismiss clears it before
 * notifying the listeners. The style and theme fields are read in onCreate, so a subclass must set
 * them before the fragment is created.
 */
package com.lanlerex.framework.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.StyleRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.lanlerex.framework.R;
import com.lanlerex.framework.util.L;

import java.util.ArrayList;
import java.util.List;

public class BaseDialog extends DialogFragment {
    private static final String TAG = BaseDialog.class.getSimpleName();

    /**
     * Set true as soon as a show path commits and false in onDismiss, so it reflects the show
     * request rather than whether the fragment transaction has run yet.
     */
    private boolean isShowing;
    /**
     * Created lazily on the first add, so null means no listener was ever added.
     */
    private List<onDismissListener> mOnDismissListener;

    /**
     * Package-visible so subclasses in this package can change them; both values are read once, in
     * onCreate.
     */
    int style = STYLE_NO_FRAME;
    @StyleRes
    int theme = R.style.ThemeDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the Dialog is built, and onCreate comes before
        // onCreateDialog, so changing style or theme after this point has no effect.
        setStyle(style, theme);
    }

    public void fixedShow(FragmentActivity activity) {
        // Uses the dialog's own toString() as the fragment tag.
        fixedShow(activity, toString());
    }

    public void fixedShow(FragmentActivity activity, String tag) {
        // With a null or finishing activity it only logs, and isShowing stays unchanged.
        if (activity == null || activity.isFinishing()) {
            L.d(TAG, String.format("activity [%s] is null or is finishing!", activity));
        } else {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            ft.add(this, tag);
            // commitAllowingStateLoss does not throw when the activity state is already saved; in
            // that case the add may be lost instead.
            ft.commitAllowingStateLoss();
            isShowing = true;
        }
    }

    @Override
    @Deprecated
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        isShowing = true;
    }

    @Deprecated
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        isShowing = true;
        return super.show(transaction, tag);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        isShowing = false;
        if (mOnDismissListener != null) {
            // Iterating a copy lets a listener remove itself or others during the callback without
            // a ConcurrentModificationException; null entries, which add accepts, are skipped.
            List<onDismissListener> listeners = new ArrayList<>(mOnDismissListener);
            int z = listeners.size();
            for (int i = 0; i < z; i++) {
                onDismissListener l = listeners.get(i);
                if (l != null) {
                    l.onDismiss(dialog);
                }
            }
        }
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * Set a listener to be invoked when the dialog is dismissed.
     *
     * @param onDismissListener The {@link BaseDialog.onDismissListener}
     *                          that will be called when the dialog is dismissed.
     */
    public void addOnDismissListener(onDismissListener onDismissListener) {
        if (mOnDismissListener == null) {
            mOnDismissListener = new ArrayList<>();
        }
        mOnDismissListener.add(onDismissListener);
    }

    public void removeOnDismissListener(onDismissListener onDismissListener) {
        if (mOnDismissListener != null) {
            // Removes only the first equal entry, so a listener added twice must be removed twice.
            mOnDismissListener.remove(onDismissListener);
        }
    }

    public void clearOnDismissListener(onDismissListener onDismissListener) {
        if (mOnDismissListener != null) {
            // Empties the whole list of registered listeners.
            mOnDismissListener.clear();
        }
    }

    public interface onDismissListener {
        void onDismiss(DialogInterface _dialog);
    }
}
