/*
 * A centred, single-line TextView tab that shows one of two resource colours, switching at the
 * halfway point of a scroll. It reports its text's bounds to the navigator for the indicator.
 * These bounds are in parent coordinates and are derived from its position, its size, the text
 * width and the font metrics.
 */
package com.lanlerex.beyondsports.widget.tab.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.TextView;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.widget.tab.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/**
 * A tab title whose colour flips between normal and selected halfway through the pager's scroll.
 */
public class ColorFlipPagerTitleView extends TextView implements IMeasurablePagerTitleView {
    private final int normalColor;
    private final int selectedColor;

    public ColorFlipPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Padding is 10dp, rounded: a density of 1.5 gives 15.5, which becomes 15.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        normalColor = ContextCompat.getColor(context, R.color.font_black);
        selectedColor = ContextCompat.getColor(context, R.color.font_orange);
        setTextColor(normalColor);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // The entering title turns selected from 0.5 on. The leaving title stays selected below
        // 0.5, so at offset 0.5 both flip together.
        setTextColor(enterPercent >= 0.5f ? selectedColor : normalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(leavePercent >= 0.5f ? normalColor : selectedColor);
    }

    @Override
    public int getContentLeft() {
        // Centres the measured text width in the view. getLeft() is relative to the parent,
        // matching the coordinates of the navigator's PositionData.
        return getLeft() + getWidth() / 2 - textWidth() / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        // Height comes from the font's top-to-bottom metrics, not from the actual glyphs, centred
        // vertically.
        return (int) (getTop() + getHeight() / 2 - (metrics.bottom - metrics.top) / 2);
    }

    @Override
    public int getContentRight() {
        return getLeft() + getWidth() / 2 + textWidth() / 2;
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        return (int) (getTop() + getHeight() / 2 + (metrics.bottom - metrics.top) / 2);
    }

    private int textWidth() {
        // getTextBounds gives the tight glyph box, so this width can be narrower than the advance
        // width.
        Rect bounds = new Rect();
        String text = getText().toString();
        getPaint().getTextBounds(text, 0, text.length(), bounds);
        return bounds.width();
    }
}
