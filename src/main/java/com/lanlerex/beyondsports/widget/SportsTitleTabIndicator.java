/*
 * Builds a horizontally scrolling strip of text tabs for a ViewPager and draws an orange slider
 * under the current tab. updateTabs fills a single LinearLayout with TextView tabs. setViewPager
 * registers a listener that copies the pager's position and scroll offset into fields, and
 * drawLine reads those fields on each draw. While the pager scrolls, the slider stretches, slides
 * and shrinks between neighbouring tab centres, and the two tab colours cross-fade. When the pager
 * settles or a page is selected, adjustPosition centres the selected tab and recolours all tabs.
 * Clicking a tab moves the pager without animation and sets mIsClicked, which suppresses the
 * cross-fade until the pager goes idle.
 */
package com.lanlerex.beyondsports.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.model.bean.PageNavInfo;
import com.lanlerex.framework.util.L;

import java.util.List;

public class SportsTitleTabIndicator extends HorizontalScrollView {

    public static final String TAG = SportsTitleTabIndicator.class.getSimpleName();

    /**
     * Offset boundaries of the slider's three phases: it grows until 0.3, slides until 0.7, then
     * shrinks until the offset reaches 1.
     */
    public static final float PARSE_FIRST = 0.3f;
    public static final float PARSE_SECOND = 0.7f;
    public int POSITION_ORIGIN = 0;
    private ViewPager mViewPager;
    private LinearLayout mContainer = null;
    private Context mContext;
    private int currentPosition;
    private float currentPositionOffset = 0f;
    private Paint rectPaint;
    private boolean mIsClicked = false;
    /**
     * mClickedPosition is the selected tab. mLastPosition is the tab adjustPosition last handled,
     * so repeated calls for the same tab do nothing.
     */
    private int mClickedPosition = POSITION_ORIGIN;
    private int mLastPosition = POSITION_ORIGIN;

    /**
     * Slider width in pixels at rest (mSliderWidthMix) and at its widest during a transition. Both
     * widths and the height are replaced from dimension resources in the constructor.
     */
    private float mSliderWidthMix = 50;
    private float mSliderWidthMax = 120;
    private int mSliderHeight = 10;

    /**
     * Full display width, read once at construction and used to centre a tab in scrollToPosition.
     */
    private int mScreenWidth = 800;

    public SportsTitleTabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setFillViewport(true); //只有一个的时候 占满全屏
        mContext = context;
        mContainer = new LinearLayout(context);

        mScreenWidth = mContext.getResources().getDisplayMetrics().widthPixels;

        // 初始化容器
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);

        mContainer.setPadding(0, 0, 0, 0);

        addView(mContainer, layoutParam);
        mContainer.setBackgroundColor(Color.parseColor("#ffffff"));

        setHorizontalScrollBarEnabled(false);// 不在桌面显示滚动条

        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL);
        rectPaint.setColor(getResources().getColor(R.color.font_orange));
        mSliderWidthMix = mContext.getResources().getDimensionPixelSize(R.dimen.title_bar_slider_width_min);
        mSliderWidthMax = mContext.getResources().getDimensionPixelSize(R.dimen.title_bar_slider_width_max);
        mSliderHeight = mContext.getResources().getDimensionPixelSize(R.dimen.title_bar_slider_height);

    }

    @Override
    public void draw(Canvas canvas) {
        // Overrides draw rather than onDraw and draws after super, so the slider is painted on top
        // of the tabs.
        super.draw(canvas);
        drawLine(canvas);
    }

    private void drawLine(Canvas canvas) {
        if (mContainer.getChildCount() == 0) {
            return;
        }
        int mHeight = getHeight();
        View currentTab = mContainer.getChildAt(currentPosition);
        // Both edges start at the centre of the current tab and then move apart by half the
        // minimum width. currentPosition must index an existing child.
        float lineLeft = currentTab.getRight() - currentTab.getWidth() / 2 + getPaddingLeft();
        float lineRight = currentTab.getRight() - currentTab.getWidth() / 2 + getPaddingLeft();


        lineLeft -= mSliderWidthMix * 0.5;
        lineRight += mSliderWidthMix * 0.5;

        // if there is an offset, start interpolating left and right coordinates between current and next tab
        if (currentPositionOffset > 0f && currentPosition < mContainer.getChildCount() - 1) {

            View nextTab = mContainer.getChildAt(currentPosition + 1);
            final float nextTabLeft = nextTab.getRight() - nextTab.getWidth() / 2 + getPaddingLeft();
            final float nextTabRight = nextTab.getRight() - nextTab.getWidth() / 2 + getPaddingLeft();

            // The first phase widens the slider to the right only. Example: with min 50, max 120
            // and offset 0.15, progress is 0.5, so the right edge moves 35 and the width becomes
            // 85.
            if (currentPositionOffset < PARSE_FIRST) {
                float changeProgress = (currentPositionOffset / PARSE_FIRST);
                lineRight = lineRight + (mSliderWidthMax - mSliderWidthMix) * changeProgress;

            } else if (currentPositionOffset >= PARSE_FIRST && currentPositionOffset < PARSE_SECOND) {
                // The middle phase keeps the maximum width and moves the left edge. At progress 1,
                // the right edge sits half the minimum width past the next tab's centre.
                float changeProgress = ((currentPositionOffset - PARSE_FIRST) / (PARSE_SECOND - PARSE_FIRST));
                //从min-max  max-min

                lineLeft = lineLeft +
                        (nextTabLeft - (lineLeft + mSliderWidthMix * 0.5f) - mSliderWidthMax + mSliderWidthMix) * changeProgress;
                lineRight = lineLeft + mSliderWidthMax;

            } else {
                // The last phase holds the right edge there and pulls the left edge in. It ends
                // with a minimum-width slider centred on the next tab, which matches the next
                // tab's rest position.
                float changeProgress = ((currentPositionOffset - PARSE_SECOND) / (1 - PARSE_SECOND));
                lineLeft = nextTabLeft - mSliderWidthMax + mSliderWidthMix * 0.5f + (mSliderWidthMax - mSliderWidthMix) * changeProgress;
                lineRight = nextTabRight + mSliderWidthMix * 0.5f;
            }

            // As the offset rises, the current tab fades from orange to black and the next tab
            // from black to orange. After a tab click this is skipped until the pager goes idle,
            // leaving the colours set by adjustTitleColor.
            if (!mIsClicked) {
                int nextPageColor = blend(1 - currentPositionOffset);
                int currentPageColor = blend(currentPositionOffset);

                ((TextView) mContainer.getChildAt(currentPosition)).setTextColor(nextPageColor);
                ((TextView) mContainer.getChildAt(currentPosition + 1)).setTextColor(currentPageColor);
            }
        }

        // The slider is drawn along the bottom edge of the view and is mSliderHeight tall.
        canvas.drawRect(lineLeft, mHeight - mSliderHeight, lineRight, mHeight, rectPaint);
        L.d(TAG, "drawline, position = " + currentPosition + " offset = " + currentPositionOffset + " left = " + lineLeft + " right = " + lineRight);
    }

    public void setViewPager(ViewPager vp) {
        mViewPager = vp;
        // Each call registers a further listener on the given pager.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
                L.d(TAG, "TabViewPage--->onPageScrolled---->pagestate = " + state);
                // Going idle ends any click-driven jump, which re-enables the cross-fade, and
                // recentres the selected tab.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mIsClicked = false;
                    adjustPosition();
                }

            }

            public void onPageScrolled(int position, float offset, int offsetPixels) {
                currentPosition = position;
                currentPositionOffset = offset;
                // Keeps the selection in step while scrolling, so adjustPosition targets the page
                // reported here, the leftmost one partly in view.
                mClickedPosition = position;
                invalidate();
                L.d(TAG, "TabViewPage--->onPageScrolled---->position = " + position + " offset = " + offset + " pxoff = " + offsetPixels);
            }

            public void onPageSelected(int position) {
                mClickedPosition = position;
                adjustPosition();
                L.d(TAG, "TabViewPage--->onPageScrolled---->position = " + position);

            }
        });
    }


    public void updateTabs(List<PageNavInfo> data) {
        mContainer.removeAllViews();
        final int N = data.size();
        for (int i = 0; i < N; i++) {
            addTab(data.get(i).getTitle());
        }
        // adjustPosition acts only when the position differs from mLastPosition, so that is reset
        // for the new tabs to be scrolled to and colored.
        if (mContainer.getChildCount() != 0) {
            mLastPosition = -1;
            mClickedPosition = POSITION_ORIGIN;
            adjustPosition();
        }
    }

    /**
     * Works like updateTabs, but selects firstShow and moves the pager there without animation. A
     * firstShow past the last tab leaves the strip unscrolled and recolours no tab.
     */
    public void updateTabs(List<PageNavInfo> data, int firstShow){
        mContainer.removeAllViews();
        final int N = data.size();
        for (int i = 0; i < N; i++) {
            addTab(data.get(i).getTitle());
        }
        if (mContainer.getChildCount() != 0) {
            mLastPosition = -1;
            mClickedPosition = firstShow;
            adjustPosition();
        }
        if(mViewPager != null){
            mViewPager.setCurrentItem(firstShow,false);
        }
    }


    public void addTab(String title) {
        // The tab is inflated without a parent, so its layout params are set here: wrap width,
        // full height, centred. Children must stay TextViews, because drawing and colouring cast
        // them.
        TextView tab = (TextView) LayoutInflater.from(mContext).inflate(R.layout.alis_view_tab_channel, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        tab.setText(title);
        tab.setOnClickListener(new TabClick());
        mContainer.addView(tab, params);
    }

    public void clear() {
        mContainer.removeAllViews();
    }

    public void adjustPosition() {

        // Skips when the selection has not changed. mLastPosition is updated even when the index
        // is past the last tab; in that case nothing scrolls or recolours.
        if (mLastPosition != mClickedPosition) {
            if (mContainer != null && mClickedPosition < mContainer.getChildCount()) {
                scrollToPosition(mClickedPosition);
            }
            mLastPosition = mClickedPosition;

        }
    }

    /**
     * 滑动到指定的条目
     * 使其显示在页面中间
     */
    private void scrollToPosition(int i) {

        if (mContainer != null && i < mContainer.getChildCount()) {
            View view = mContainer.getChildAt(i);
            // Centers the tab on screen. Example: screen 1080, tab left 900, width 200 gives 900 -
            // 440 = 460. Posted, so that tabs just added are laid out first.
            post(() -> {
                final int scrollPos = view.getLeft() - (mScreenWidth - view.getWidth()) / 2;
                L.d(TAG, "scroll, position = " + i + " viewleft = " + view.getLeft());
                smoothScrollTo(scrollPos, 0);
            });
        }
        // Recolours right away, while the scroll waits for the posted runnable.
        adjustTitleColor();
    }

    public void adjustTitleColor() {
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            TextView title = ((TextView) mContainer.getChildAt(i));
            // Only the selected tab is orange; an out-of-range selection leaves every tab black.
            if (i == mClickedPosition) {
                setTextViewClicked(title, true);
            } else {
                setTextViewClicked(title, false);
            }
        }

    }

    private void setTextViewClicked(TextView tv, boolean flag) {
        if (flag) {
            tv.setTextColor(getResources().getColor(R.color.font_orange));
        } else {
            tv.setTextColor(getResources().getColor(R.color.font_black));
        }
    }

    /**
     * Colours one tab without changing the selection or any other tab.
     */
    public void setTabViewClicked(int position, boolean isClicked) {
        if (mContainer != null && position < mContainer.getChildCount()) {
            if (isClicked) {
                ((TextView) mContainer.getChildAt(position)).setTextColor(getResources().getColor(R.color.font_orange));
            } else {
                ((TextView) mContainer.getChildAt(position)).setTextColor(getResources().getColor(R.color.font_black));
            }

        }
    }

    /**
     * A ratio of 0 gives black and 1 gives orange; 0.25 is a quarter of the way to orange.
     */
    private int blend(float ratio) {//A to B
        int nextColor = getResources().getColor(R.color.font_orange);
        int currentColor = getResources().getColor(R.color.font_black);
        return ColorUtils.blendARGB(currentColor, nextColor, ratio);
    }

    private class TabClick implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            L.d(TAG, "position = " + mContainer.indexOfChild(v) + " is clicked");
            // indexOfChild gives the clicked tab's index, and a click on the already selected tab
            // is ignored.
            final int newSelected = mContainer.indexOfChild(v);
            if (newSelected != mClickedPosition) {

                // The flag is cleared when the pager reports idle.
                mIsClicked = true;
                mClickedPosition = newSelected;

                if (mViewPager != null) {
                    mViewPager.setCurrentItem(mClickedPosition, false);
                }

                adjustTitleColor();
            }
        }
    }

    private void sendUtStatics(int lastPosition, int nowPosition, boolean isClicked) {
    }

}
