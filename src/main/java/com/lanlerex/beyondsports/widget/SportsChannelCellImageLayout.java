/*
 * A RelativeLayout whose height is derived from its width by a ratio chosen through the ratio_type
 * XML attribute. The attribute is read once at construction, and onMeasure applies it on every
 * pass.
 */
package com.lanlerex.beyondsports.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanlerex.beyondsports.R;

public class SportsChannelCellImageLayout extends RelativeLayout {

    /**
     * Selects the aspect ratio: 1 to 6 pick specific fractions, and any other value falls back to
     * 16:9.
     */
    private int ratio_type;

    /**
     * This constructor doesn't read attributes, so ratio_type stays 0 and the layout uses 16:9.
     */
    public SportsChannelCellImageLayout(Context context) {
        super(context);
    }

    public SportsChannelCellImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initattrs(attrs);
    }

    private void initattrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SportsChannelCellImageLayout);
        // If the attribute is absent, 0 is used, which selects the default ratio.
        ratio_type = typedArray.getInt(R.styleable.SportsChannelCellImageLayout_ratio_type,0);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        // height derived from width according to ratio_type
        int childHeightSize = 0;
        // Multiplication happens before integer division, truncating the result. For a width of
        // 1080: default 607, 1 → 360, 2 → 504, 3 → 1620, 4 → 518, 5 → 547, 6 → 604.
        switch (ratio_type){
            default://16:9
                childHeightSize = childWidthSize * 9 / 16;
                break;
            case 1:
                childHeightSize = childWidthSize * 1 / 3;
                break;
            case 2:
                childHeightSize = childWidthSize * 7 / 15;
                break;
            case 3:
                childHeightSize = childWidthSize * 3 / 2;
                break;
            case 4:
                childHeightSize = childWidthSize * 36 / 75;
                break;
            case 5:
                childHeightSize = childWidthSize * 38 / 75;
                break;
            case 6:
                childHeightSize = childWidthSize * 42 / 75;
                break;
        }

        // Both sizes are fixed exactly, so children are measured against the computed box rather
        // than the parent's original height spec.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightSize, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
