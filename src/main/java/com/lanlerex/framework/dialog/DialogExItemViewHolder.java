package com.lanlerex.framework.dialog;

import android.view.View;

/**
 * Makes the view of one option of an OptionDialogEx.
 */
public interface DialogExItemViewHolder<T> {

    View build(T entity);
}
