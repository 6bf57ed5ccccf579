/*
 * Draws a single rounded bar whose rectangle is recomputed from PositionData on each scroll
 * callback and then painted in onDraw. onPositionDataProvide stores the layout bounds and
 * immediately places the bar at the last selected page. The bar's two ends interpolate separately
 * between the current and next title. The mode and xOffset choose between title edges and text
 * bounds.
 */
package com.lanlerex.beyondsports.widget.tab.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.lanlerex.beyondsports.widget.tab.buildins.commonnavigator.abs.IPagerIndicator;
import com.lanlerex.beyondsports.widget.tab.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

/**
 * A rounded line under the selected title that moves to the next title as the pager scrolls: its
 * left end follows the start interpolator and its right end the end interpolator, so it stretches
 * and shrinks on the way. Its colour moves through the given colours page by page.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the whole title, less the x offset at each end. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's text, plus the x offset at each end. */
    public static final int MODE_WRAP_CONTENT = 1;

    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float yOffset;
    private float xOffset;
    private float roundRadius;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    /**
     * When null or empty, the paint keeps its default colour, black for a new Paint.
     */
    private List<Integer> colors;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private List<PositionData> positions;
    private int selected;

    public LinePagerIndicator(Context context) {
        super(context);
        // The default is 3dp in pixels, so a density of 2 gives 6px.
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Paints whatever rectangle onPageScrolled last computed. Before any position data
        // arrives, the RectF is all zeros and nothing visible is drawn.
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions == null || positions.isEmpty()) {
            return;
        }
        // Clamping keeps out-of-range positions on the end titles. On the last title next equals
        // current, so the bar holds still.
        PositionData current = positions.get(Math.max(0, Math.min(position, positions.size() - 1)));
        PositionData next = positions.get(Math.max(0, Math.min(position + 1, positions.size() - 1)));
        float currentLeft = left(current);
        float currentRight = right(current);
        float nextLeft = left(next);
        float nextRight = right(next);
        // For example, current left 0 and right 100, next left 200 and right 260, linear at offset
        // 0.5 give left 100 and right 180. Unequal interpolators let one end lead, so the bar
        // stretches.
        line.left = currentLeft + (nextLeft - currentLeft) * startInterpolator.getInterpolation(positionOffset);
        line.right = currentRight + (nextRight - currentRight) * endInterpolator.getInterpolation(positionOffset);
        // The bar sits yOffset above the view's bottom and is lineHeight tall.
        line.bottom = getHeight() - yOffset;
        line.top = line.bottom - lineHeight;
        if (colors != null && !colors.isEmpty()) {
            // Colours cycle by page index modulo the list size. With 3 colours, position 4 blends
            // colours[1] into colours[2] through ArgbEvaluator's per-channel interpolation.
            int from = colors.get(Math.abs(position) % colors.size());
            int to = colors.get(Math.abs(position + 1) % colors.size());
            paint.setColor((Integer) argbEvaluator.evaluate(positionOffset, from, to));
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
        // Places the bar at the selected page as soon as bounds are known, before any scroll.
        onPageScrolled(selected, 0f, 0);
    }

    private float left(PositionData data) {
        // For a title spanning 0..120 with text at 30..90 and xOffset 5, match-edge gives 5..115
        // and wrap-content gives 25..95.
        return mode == MODE_WRAP_CONTENT ? data.mContentLeft - xOffset : data.mLeft + xOffset;
    }

    private float right(PositionData data) {
        return mode == MODE_WRAP_CONTENT ? data.mContentRight + xOffset : data.mRight - xOffset;
    }
}
