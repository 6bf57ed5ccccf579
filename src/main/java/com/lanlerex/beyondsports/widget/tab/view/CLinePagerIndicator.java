/*
 * Sets up the base line indicator with fixed sizes given in dp, an accelerate and decelerate pair
 * of interpolators and the orange font color, so a caller only has to supply a Context.
 */
package com.lanlerex.beyondsports.widget.tab.view;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.widget.tab.buildins.commonnavigator.indicators.LinePagerIndicator;

public class CLinePagerIndicator extends LinePagerIndicator {
    public CLinePagerIndicator(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {

        setMode(1);
        float density = context.getResources().getDisplayMetrics().density;
        setLineHeight(dip2px(density, 3));
        setYOffset(dip2px(density, 4));
        setXOffset(dip2px(density, 6));
        setRoundRadius(dip2px(density, 2));
        setStartInterpolator(new AccelerateInterpolator());
        setEndInterpolator(new DecelerateInterpolator(2.0f));
        setColors(getResources().getColor(R.color.font_orange));
    }

    /**
     * Rounds dp times density to the nearest whole pixel for non-negative values by adding 0.5
     * before the cast truncates; at density 1.5, 3 dp gives 4.5 + 0.5 = 5 px.
     */
    public static int dip2px(float density, double dpValue) {
        return (int) (dpValue * density + 0.5);
    }
}
