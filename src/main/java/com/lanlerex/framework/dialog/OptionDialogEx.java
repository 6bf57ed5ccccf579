/*
 * Abstract dialog that builds one item view for each element of a data list, inside a container
 * the subclass chooses. In onCreateView a subclass first supplies the root view, then the
 * container, then one holder per position. The holders are kept in viewHolderList at the same
 * index as their data item. Data must be set with show or bind before the view is created.
 */
package com.lanlerex.framework.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * @param <IVH> item view holder
 */
public abstract class OptionDialogEx<T, IVH extends DialogExItemViewHolder<T>> extends BaseDialog {
    protected View root;
    protected List<T> dataList;
    protected List<IVH> viewHolderList = new ArrayList<>();

    /**
     * Stores the list first so that onCreateView, which runs after the fragment is added, finds
     * it.
     */
    public void show(FragmentActivity activity, List<T> data) {
        dataList = data;
        this.fixedShow(activity);
    }

    public void bind(List<T> list) {
        // Only replaces the list; views that are already built are not rebuilt, so the new list
        // takes effect on the next onCreateView.
        dataList = list;
    }

    public abstract View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract ViewGroup findViewGroup(View root);

    public abstract IVH createViewHolder(ViewGroup parent, int position);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = createRootView(inflater, container, savedInstanceState);
        ViewGroup viewGroup = findViewGroup(root);
        // Cleared so that a re-created view does not keep holders from the previous one.
        viewHolderList.clear();
        if (viewGroup != null && dataList != null) {
            int position = 0;
            // dataList is null when the system re-creates the dialog, so no items are built then.
            for (T entity : dataList) {
                IVH holder = createViewHolder(viewGroup, position);
                View child = holder.build(entity);
                // A built view is added only if the container has no child at that index. For
                // example, with two children already in the layout and three items, only the third
                // item's view is added, while holders are kept for all three.
                if (viewGroup.getChildAt(position) == null)
                    viewGroup.addView(child);
                position++;
                viewHolderList.add(holder);
            }
        }
        return root;
    }

    @Override
    public void onDismiss(DialogInterface _dialog) {
        super.onDismiss(_dialog);
    }
}
