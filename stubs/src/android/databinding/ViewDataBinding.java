/*
 * Stand-in for the data-binding runtime's ViewDataBinding (not served), for the committed binding
 * classes: maps a layout's views by their layout/binding_N tags and ids, watches the bound
 * observables, and rebinds on the main thread after a change.
 */
package android.databinding;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.lanlerex.framework.R;

import java.lang.ref.WeakReference;

public abstract class ViewDataBinding extends BaseObservable {

    /**
     * Views of included layouts; the code's layouts include none.
     */
    protected static class IncludedLayouts {
    }

    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final WeakListener[] localFieldObservers;
    private boolean pendingRebind;
    private boolean executingBindings;

    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        localFieldObservers = new WeakListener[localFieldCount];
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    /**
     * True when the change of fieldId in the observable at localFieldId needs a rebind.
     */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /**
     * Rebinds now what changed; called again from inside a rebind, it posts another one.
     */
    public void executePendingBindings() {
        if (executingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executingBindings = true;
        try {
            executeBindings();
        } finally {
            executingBindings = false;
        }
    }

    /**
     * Posts one rebind to the main thread, however often it is asked before that runs.
     */
    protected void requestRebind() {
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        uiHandler.post(rebindRunnable);
    }

    /**
     * Watches observable in slot localFieldId instead of what was there; true when that changed
     * anything.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        WeakListener old = localFieldObservers[localFieldId];
        if (old != null && old.target == observable) {
            return false;
        }
        if (old != null) {
            old.target.removeOnPropertyChangedCallback(old);
            localFieldObservers[localFieldId] = null;
        }
        if (observable == null) {
            return old != null;
        }
        WeakListener listener = new WeakListener(this, localFieldId, observable);
        localFieldObservers[localFieldId] = listener;
        observable.addOnPropertyChangedCallback(listener);
        return true;
    }

    /**
     * The root keeps its binding alive as long as the view lives; the observables hold it weakly.
     */
    protected void setRootTag(View view) {
        view.setTag(R.id.dataBinding, this);
    }

    /**
     * The views of a layout by index: the root by its "layout/..._N" tag, others by a
     * "binding_N" tag or, for views with neither, by their id in viewsWithIds.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (isRoot && tag instanceof String && ((String) tag).startsWith("layout")) {
            String layoutTag = (String) tag;
            index = Integer.parseInt(layoutTag.substring(layoutTag.lastIndexOf('_') + 1));
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    protected static int getColorFromResource(View view, int colorRes) {
        return ContextCompat.getColor(view.getContext(), colorRes);
    }

    protected static Drawable getDrawableFromResource(View view, int drawableRes) {
        return ContextCompat.getDrawable(view.getContext(), drawableRes);
    }

    /**
     * Tells the binding of a change in the observable of one local field; holds the binding weakly,
     * as view models may outlive their screens.
     */
    private static class WeakListener extends Observable.OnPropertyChangedCallback {
        private final WeakReference<ViewDataBinding> binding;
        private final int localFieldId;
        final Observable target;

        WeakListener(ViewDataBinding binding, int localFieldId, Observable target) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @Override
        public void onPropertyChanged(Observable sender, int fieldId) {
            ViewDataBinding viewDataBinding = binding.get();
            if (viewDataBinding == null) {
                target.removeOnPropertyChangedCallback(this);
            } else if (viewDataBinding.onFieldChange(localFieldId, sender, fieldId)) {
                viewDataBinding.requestRebind();
            }
        }
    }
}
