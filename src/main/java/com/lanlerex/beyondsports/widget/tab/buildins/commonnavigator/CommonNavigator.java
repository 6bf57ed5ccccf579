/*
 * Builds a horizontal row of tab titles with an indicator over them from a CommonNavigatorAdapter,
 * and keeps both in step with a pager's callbacks. init() throws away and rebuilds the whole view
 * tree whenever the adapter is set, its data changes or the navigator is attached. onLayout() then
 * measures each title into PositionData, hands the list to the indicator and scrolls to the
 * current index. onPageScrolled drives the titles' enter and leave progress, the row's scroll and
 * the indicator, while onPageSelected moves the selection. The adapter observer is registered only
 * while the detached flag is false.
 */
package com.lanlerex.beyondsports.widget.tab.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.lanlerex.beyondsports.widget.tab.abs.IPagerNavigator;
import com.lanlerex.beyondsports.widget.tab.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.lanlerex.beyondsports.widget.tab.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import com.lanlerex.beyondsports.widget.tab.buildins.commonnavigator.abs.IPagerIndicator;
import com.lanlerex.beyondsports.widget.tab.buildins.commonnavigator.abs.IPagerTitleView;
import com.lanlerex.beyondsports.widget.tab.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of titles with an indicator under them, built by a CommonNavigatorAdapter. In adjust mode
 * the titles share the width; otherwise the row scrolls and keeps the selected title at the pivot
 * (0 left, 0.5 centre). While the pager scrolls, the title being left and the one being entered
 * get their progress, and the indicator follows.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    /**
     * Fraction of the navigator's width at which the followed title centre is placed; it is read
     * only in scrollTo, which does nothing in adjust mode.
     */
    private float scrollPivotX;

    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    /**
     * Refilled on every layout pass, one entry per title child in child order. scrollTo
     * bounds-checks against it, so before the first layout it is empty and no scrolling happens.
     */
    private final List<PositionData> positions = new ArrayList<>();
    /**
     * Survives rebuilds; init clamps it to the new title count.
     */
    private int currentIndex;
    /**
     * True from onDetachFromMagicIndicator until the next onAttachToMagicIndicator. While it is
     * true the observer stays unregistered, and setAdapter does not register it either.
     */
    private boolean detached;

    /**
     * Any adapter notification rebuilds the whole tree, just as notifyDataSetChanged does.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Returning early for the same adapter avoids a needless rebuild and a second registration
        // of the same observer.
        if (this.adapter == adapter) {
            return;
        }
        // Moves the observer from the old adapter to the new one, but only while attached;
        // onAttachToMagicIndicator registers it later otherwise.
        if (this.adapter != null && !detached) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null && !detached) {
            adapter.registerDataSetObserver(observer);
        }
        init();
    }

    /**
     * The tree is scroll view, then a FrameLayout, then the title LinearLayout. The indicator sits
     * in the same FrameLayout, so it shares the titles' coordinates. adjustMode and the adapter's
     * data take effect only here, so changing adjustMode needs a later rebuild.
     */
    private void init() {
        removeAllViews();
        positions.clear();
        scrollView = new HorizontalScrollView(getContext());
        scrollView.setHorizontalScrollBarEnabled(false);
        // In adjust mode the content is stretched to the viewport width, so the weighted titles
        // can split it.
        scrollView.setFillViewport(adjustMode);
        FrameLayout content = new FrameLayout(getContext());
        titleContainer = new LinearLayout(getContext());
        content.addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scrollView.addView(content, new LayoutParams(adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int count = adapter == null ? 0 : adapter.getCount();
        // With 3 titles and a currentIndex of 5 this gives 2. With 0 titles, min gives -1 and max
        // lifts it to 0.
        currentIndex = Math.max(0, Math.min(currentIndex, count - 1));
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            // Titles that are not Views are skipped, so child indices match adapter indices only
            // when every title is a View.
            if (title instanceof View) {
                // In adjust mode each title gets width 0 and weight 1, an equal share. Otherwise
                // each title takes its own width and the row can scroll.
                LinearLayout.LayoutParams lp = adjustMode
                        ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                titleContainer.addView((View) title, lp);
            }
        }
        indicator = adapter == null ? null : adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            // Added after the title container, so it draws above the titles.
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (indicator != null) {
            indicator.onPageSelected(currentIndex);
        }
        select(currentIndex);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) {
            return;
        }
        // Bounds are relative to the title container and are rebuilt each pass because children
        // may have moved. Content bounds come from IMeasurablePagerTitleView, otherwise they fall
        // back to the full title bounds.
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = v.getLeft();
            data.mTop = v.getTop();
            data.mRight = v.getRight();
            data.mBottom = v.getBottom();
            if (v instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView m = (IMeasurablePagerTitleView) v;
                data.mContentLeft = m.getContentLeft();
                data.mContentTop = m.getContentTop();
                data.mContentRight = m.getContentRight();
                data.mContentBottom = m.getContentBottom();
            } else {
                data.mContentLeft = data.mLeft;
                data.mContentTop = data.mTop;
                data.mContentRight = data.mRight;
                data.mContentBottom = data.mBottom;
            }
            positions.add(data);
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
        }
        // Re-applies the current title's scroll position at offset 0 after every layout.
        scrollTo(currentIndex, 0f);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titleContainer == null) {
            return;
        }
        // For example, with position 1 and offset 0.3, title 1 gets onLeave(0.3) and title 2 gets
        // onEnter(0.3). Every other title gets onLeave(1f), fully left.
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = titleContainer.getChildAt(i);
            if (!(v instanceof IPagerTitleView)) {
                continue;
            }
            IPagerTitleView title = (IPagerTitleView) v;
            if (i == position) {
                title.onLeave(i, count, positionOffset, true);
            } else if (i == position + 1) {
                title.onEnter(i, count, positionOffset, true);
            } else {
                title.onLeave(i, count, 1f, true);
            }
        }
        // The row follows the same fractional position as the titles.
        scrollTo(position, positionOffset);
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Stored so that later rebuilds and layouts keep this selection.
        currentIndex = position;
        select(position);
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        // Re-registers only after a real detach, so a first attach after setAdapter does not
        // register the observer twice. The tree is rebuilt either way.
        if (detached && adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        detached = false;
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        if (!detached && adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        detached = true;
    }

    @Override
    public void notifyDataSetChanged() {
        init();
    }

    /**
     * Matches titles to the position by child index, so the selected state follows the same
     * skipping rule as init.
     */
    private void select(int position) {
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = titleContainer.getChildAt(i);
            if (v instanceof IPagerTitleView) {
                if (i == position) {
                    ((IPagerTitleView) v).onSelected(i, count);
                } else {
                    ((IPagerTitleView) v).onDeselected(i, count);
                }
            }
        }
    }

    /** Scrolls the row so the point between the two titles sits at the pivot. */
    private void scrollTo(int position, float offset) {
        // Adjust mode has nothing to scroll. The bounds check also covers the time before the
        // first layout has filled positions.
        if (adjustMode || scrollView == null || position < 0 || position >= positions.size()) {
            return;
        }
        PositionData current = positions.get(position);
        // The last title has no next one, so it pairs with itself and the target centre stays put.
        PositionData next = position + 1 < positions.size() ? positions.get(position + 1) : current;
        float center = current.horizontalCenter() + (next.horizontalCenter() - current.horizontalCenter()) * offset;
        // For example, with current centre 100, next centre 300 and offset 0.25, the centre is
        // 150. A width of 400 and a pivot of 0.5 then give scrollTo(-50), which
        // HorizontalScrollView clamps to 0.
        scrollView.scrollTo((int) (center - getWidth() * scrollPivotX), 0);
    }
}
