/*
 * Declares static data-binding adapters that layout attributes such as showImg or vipBackground
 * resolve to. The six image attributes delegate to BImageLoadUtil in plain, circle or
 * stroked-circle style. Three of them pass a drawable as an extra argument for the buy-plan and
 * person icons. The other two set a layout's background from a VIP flag and render a string as
 * HTML in a TextView.
 */
package com.lanlerex.beyondsports.viewmodel;

import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.util.BImageLoadUtil;
import com.lanlerex.framework.viewmodel.BaseViewModelBindings;

public class ViewModelBindings extends BaseViewModelBindings {

    @BindingAdapter("showImg")
    public static void setShowImage (ImageView v, String icon) {
        BImageLoadUtil.showImage(v, icon);
    }

    @BindingAdapter("showCSImg")
    public static void setShowCircleStrokeImage (ImageView v, String icon) {
        BImageLoadUtil.showCircleStroke(v, icon);
    }

    @BindingAdapter("showCircleImg")
    public static void setShowCircleImage (ImageView v, String icon) {
        BImageLoadUtil.showCircle(v, icon);
    }

    @BindingAdapter("showBuyMsgIcon")
    public static void setShowBuyMsgIcon (ImageView v, String icon) {
        // Uses the same circular load as showCircleImg, with the buy-VIP drawable passed as a
        // third argument.
        BImageLoadUtil.showCircle(v, icon, R.drawable.alis_icon_item_buy_vip);
    }

    @BindingAdapter("showPersonIconStroke")
    public static void setShowPersonIconStroke (ImageView v, String icon) {
        BImageLoadUtil.showCircleStroke(v, icon, R.drawable.alis_icon_person_default);
    }

    @BindingAdapter("showPersonIcon")
    public static void setShowPersonIcon (ImageView v, String icon) {
        BImageLoadUtil.showCircle(v, icon, R.drawable.alis_icon_person_default);
    }

    @BindingAdapter("vipBackground")
    public static void setUserVipBackground (LinearLayout lin, boolean vip) {
        // VIP users get the drawable background. Everyone else gets a flat colour parsed from an
        // ARGB hex string.
        if (vip) lin.setBackgroundResource(R.drawable.alis_bg_user_vip);
        else lin.setBackgroundColor(Color.parseColor("#FFFBFBFB"));
    }

    @BindingAdapter("setTextHtml")
    public static void setTextViewHtml (TextView tv, String text) {
        // Html.fromHtml parses the tags in the string, so the view shows styled text instead of
        // raw markup.
        tv.setText(Html.fromHtml(text));
    }
}
