/*
 * Data-binding adapters that hand a RecyclerView or ViewPager, once inflated, to the view model
 * named in the layout attribute, so that the view model sets itself up on that view.
 */
package com.lanlerex.framework.viewmodel;

import android.databinding.BindingAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

public class BaseViewModelBindings {

    @BindingAdapter("recyclerViewViewModel")
    public static void setRecyclerViewViewModel(RecyclerView recyclerView, RecyclerViewViewModelInterface mViewModel) {
        mViewModel.setupRecyclerView(recyclerView);
    }


    /**
     * Uses the two-argument setupViewPager with 0 as its second argument.
     */
    @BindingAdapter("viewPagerViewModel")
    public static void setViewPagerViewModel(ViewPager viewPager, ViewPagerViewModel viewModel) {
        viewModel.setupViewPager(viewPager, 0);
    }

    /**
     * Shares its method name with the adapter above; data binding picks the adapter by attribute
     * name.
     */
    @BindingAdapter("viewPagerFragmentViewModel")
    public static void setViewPagerViewModel(ViewPager viewPager, ViewPagerFragmentViewModel viewModel) {
        viewModel.setupViewPager(viewPager);
    }

}
