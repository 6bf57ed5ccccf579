package com.lanlerex.framework.base;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

/**
 * Fragment base: the subclass makes the binding of its view for the presenter.
 */
public abstract class ViewModelPresenterFragment extends Fragment {

    @Nullable
    protected abstract ViewDataBinding createDataBinding();
}
