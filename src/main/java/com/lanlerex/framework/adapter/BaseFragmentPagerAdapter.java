/*
 * Serves a list of fragments to a ViewPager through FragmentStatePagerAdapter. It also keeps a
 * separate list of titles and a tab view that a subclass builds for each position. bind swaps the
 * fragment list and notifies the pager. setPrimaryItem records the page the pager currently shows,
 * so getPrimaryItem can report it.
 */
package com.lanlerex.framework.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragmentPagerAdapter<TITLE, T extends Fragment> extends
        FragmentStatePagerAdapter {

    /**
     * The adapter owns this copy; bind clears and refills it, so later edits to the caller's list
     * don't reach the pager.
     */
    private List<T> fragmentList = new ArrayList<>();
    /**
     * This stays null until bindTitles runs, so getTitle and getTitleList need it set first. It
     * holds the caller's list itself, not a copy.
     */
    private List<TITLE> titleList;
    Context context;
    private int mCurrentItem;

    public BaseFragmentPagerAdapter(Context context,FragmentManager fm) {
        super(fm);
        this.context = context;
    }


    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        mCurrentItem = position;
    }


    /**
     * Returns 0 until the pager first calls setPrimaryItem.
     */
    public int getPrimaryItem(){
        return mCurrentItem;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }


    public void bind(List<T> fragmentList) {
        this.fragmentList.clear();
        this.fragmentList.addAll(fragmentList);
        notifyDataSetChanged();
    }

    @Override
    public T getItem(int position) {
        return fragmentList.get(position);
    }

    public List<T> getItemList(){
        return fragmentList;
    }

    public TITLE getTitle(int position) {
        return titleList.get(position);
    }

    public List<TITLE> getTitleList() {
        return titleList;
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }


    public void bindTitles(List<TITLE> items) {
        this.titleList = items;
    }

    public abstract View getTabView(int position);

    public Context getContext() {
        return context;
    }
}
