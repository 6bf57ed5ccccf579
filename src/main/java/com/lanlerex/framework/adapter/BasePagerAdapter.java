/*
 * Adapts a list of items to a ViewPager through view holders rather than fragments. The subclass
 * builds an ItemViewHolder that pairs a page view with its view model, and the pager keeps that
 * holder as the key object for the page. isViewFromObject matches a page view to its holder, and
 * destroyItem removes the view and clears the holder. bind replaces the items and notifies the
 * pager, bindTitles sets a separate title list, and setPrimaryItem tracks the page being shown.
 */
package com.lanlerex.framework.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.lanlerex.framework.base.Navigator;
import com.lanlerex.framework.viewmodel.ViewModel;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePagerAdapter<TITLE, T> extends PagerAdapter {
    protected List<T> itemList = new ArrayList<>();
    protected List<TITLE> titleList;
    protected Navigator navigator;
    private int mCurrentItem;

    public BasePagerAdapter(Navigator navigator) {
        this.navigator = navigator;
    }


    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        mCurrentItem = position;
    }


    public int getPrimaryItem(){
        return mCurrentItem;
    }


    public List<T> getItemList() {
        return itemList;
    }
    public TITLE getTitle(int position) {
        return titleList.get(position);
    }

    public List<TITLE> getTitleList() {
        return titleList;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    public int getRealCount() {
        return itemList.size();
    }

    /**
     * Every object the pager passes in here must be an ItemViewHolder, as returned from
     * instantiateItem.
     */
    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == ((ItemViewHolder) o).getItemView();
    }

    /**
     * The view is removed before destroy() runs because destroy nulls itemView; in the other order
     * removeView would get null. Subclasses should add the holder's view to the container in
     * instantiateItems, since this method removes it.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((ItemViewHolder) object).getItemView());
        ((ItemViewHolder) object).destroy();
    }

    public void bind(List<T> items) {
        this.itemList.clear();
        this.itemList.addAll(items);
        notifyDataSetChanged();
    }

    public void bindTitles(List<TITLE> items) {
        this.titleList = items;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return instantiateItems(container, position);
    }

    public abstract View getTabView(int position);

    public abstract ItemViewHolder<T> instantiateItems(ViewGroup container, int position);

    public class ItemViewHolder<T> {
        private View itemView;
        private ViewModel<T> viewModel;

        public ItemViewHolder(View innerView, ViewModel<T> model) {
            itemView = innerView;
            viewModel = model;
        }

        public View getItemView() {
            return itemView;
        }

        public ViewModel<T> getViewModel() {
            return viewModel;
        }

        public void destroy() {
            itemView = null;
            viewModel = null;
        }
    }
}
