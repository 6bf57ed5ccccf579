/*
 * Specializes the list view model for List<Template> items, using a template wrapper instead of
 * the plain one.
 */
package com.lanlerex.framework.viewmodel;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlerex.framework.adapter.RecyclerViewAdapterTemplate;
import com.lanlerex.framework.adapter.RecyclerViewAdapterWrapperTemplate;
import com.lanlerex.framework.base.Navigator;
import com.lanlerex.framework.model.Template;

import java.util.List;

public abstract class RecyclerViewViewModelTemplate<ADAPTER extends RecyclerView.Adapter> extends RecyclerViewViewModel<List<Template>, ADAPTER> {

    public RecyclerViewViewModelTemplate(@NonNull ADAPTER adapter, @NonNull Navigator navigator) {
        // Calls the constructor that leaves the wrapper unset, so the wrapper is chosen below with
        // setAdapter; if the adapter is neither template kind, it stays null.
        super(navigator);
        if (adapter instanceof RecyclerViewAdapterTemplate) {
            // Wraps a RecyclerViewAdapterTemplate; getItemList reads back through this view
            // model's current wrapper to the inner adapter's list, and the two setup hooks do
            // nothing.
            setAdapter(new RecyclerViewAdapterWrapperTemplate<ViewModel>((RecyclerViewAdapterTemplate) adapter, null){
                @Override
                public List getItemList() {
                    return RecyclerViewViewModelTemplate.this.getAdapter().getInnerAdapterItemList();
                }

                @Override
                public void setupViewModel(ViewDataBinding binding, int type) {

                }

                @Override
                public ViewDataBinding setupDataBinding(View view, int viewType) {
                    return null;
                }
            });
        } else if (adapter instanceof RecyclerViewAdapterWrapperTemplate) {
            // A template wrapper that is passed in is used directly.
            setAdapter((RecyclerViewAdapterWrapperTemplate) adapter);
        }
    }
}
