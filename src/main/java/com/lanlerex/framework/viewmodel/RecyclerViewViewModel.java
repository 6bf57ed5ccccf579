/*
 * Binds a list to a RecyclerView through a RecyclerViewAdapterWrapper that this class owns and to
 * which it forwards every list operation. The constructor picks or builds the wrapper from the
 * given adapter. setupRecyclerView then adds any header or footer layout and attaches the wrapper
 * along with a layout manager from the subclass. Item changes made after that go through the same
 * wrapper, so the view and these methods always share one adapter.
 */
package com.lanlerex.framework.viewmodel;

import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlerex.framework.adapter.RecyclerViewAdapter;
import com.lanlerex.framework.adapter.RecyclerViewAdapterWrapper;
import com.lanlerex.framework.base.Navigator;

import java.util.List;

/**
 * 1.单独设置RecyclerView 增加Head Foot功能
 * 2.提供通用的数据绑定(包括子元素多视图类型)
 */


public abstract class RecyclerViewViewModel<T extends List, ADAPTER extends RecyclerView.Adapter> extends ViewModel<T> implements RecyclerViewViewModelInterface {

    /**
     * Kept only to hand back from getRecyclerView; it is set by setupRecyclerView.
     */
    private RecyclerView recyclerView;
    /**
     * Target of every delegating method below; it stays null if the constructor got neither
     * adapter kind, until setAdapter supplies one.
     */
    private RecyclerViewAdapterWrapper wrapper;

    /**
     * Package-private and leaves the wrapper unset, so the caller must call setAdapter before
     * setupRecyclerView or any list method.
     */
    RecyclerViewViewModel(@NonNull Navigator navigator) {
        super(navigator);
    }

    public RecyclerViewViewModel(@NonNull ADAPTER adapter, @NonNull Navigator navigator) {
        super(navigator);
        // A plain RecyclerViewAdapter is wrapped in an anonymous wrapper whose setupViewModel does
        // nothing and whose setupDataBinding returns null; a wrapper passed in is used as is.
        if (adapter instanceof RecyclerViewAdapter) {
            wrapper = new RecyclerViewAdapterWrapper((RecyclerViewAdapter) adapter, null) {
                @Override
                public void setupViewModel(ViewDataBinding binding, int type) {

                }

                @Override
                public ViewDataBinding setupDataBinding(View view, int viewType) {
                    return null;
                }
            };
        } else if (adapter instanceof RecyclerViewAdapterWrapper) {
            wrapper = (RecyclerViewAdapterWrapper) adapter;
        }


    }




    /**
     * -1 for both layouts means no header and no footer is added.
     */
    public void setupRecyclerView(RecyclerView recyclerView) {
        setupRecyclerView(recyclerView, -1, -1);
    }

    @Override
    public void setupRecyclerView(RecyclerView recyclerView, @LayoutRes int headerLayout, @LayoutRes int footerLayout) {
        this.recyclerView = recyclerView;
        // -1 is the sentinel for "none"; any other value is taken as a layout resource.
        if (headerLayout != -1) {
            wrapper.addHeaderView(headerLayout);
        }
        if (footerLayout != -1) {
            wrapper.addFootView(footerLayout);
        }

        // Each call builds a new layout manager through createLayoutManager.
        recyclerView.setAdapter(wrapper);
        recyclerView.setLayoutManager(createLayoutManager());
    }



    /**
     * Forwards to the wrapper without calling ViewModel.bind, so the item field and getItem stay
     * null here.
     */
    @Override
    public void bind(T itemList) {
       wrapper.bind(itemList);
    }



    public void clear() {
        wrapper.clear();
    }

    public void clearAll() {
        wrapper.clearAll();
    }

    public <ITEM> void insert(ITEM item, int position) {
        wrapper.insert(item, position);
    }

    public void insertAll(T itemList, int position) {
        wrapper.insertAll(itemList, position);
    }

    public <ITEM> void replace(ITEM item, int position) {
        wrapper.replace(item, position);
    }


    public <ITEM> void removed(ITEM item) {
        wrapper.removed(item);
    }

    public <ITEM> void removedWithAnimation(ITEM item) {
        wrapper.removedWithAnimation(item);
    }





    /**
     * Returns the list held by the inner adapter, not the wrapper itself.
     */
    public List getAdapterItemList() {
        return wrapper.getInnerAdapterItemList();
    }

    /**
     * Only swaps the field; a RecyclerView already set up keeps the old adapter until
     * setupRecyclerView runs again.
     */
    public void setAdapter(RecyclerViewAdapterWrapper adapter) {
        this.wrapper = adapter;
    }

    public RecyclerViewAdapterWrapper getAdapter() {
        return wrapper;
    }

    public int getCount() {
        return wrapper.getItemCount();
    }

    public int getRealCount() {
        return wrapper.getRealItemCount();
    }

    public int getHeadersCount() {
        return wrapper.getHeadersCount();
    }

    public int getFootersCount() {
        return wrapper.getFootersCount();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    protected abstract RecyclerView.LayoutManager createLayoutManager();







}
