/* Stand-in for the H5 container API: a plain title bar with a back button, a title and an option menu. */
package com.alipay.mobile.h5container.api;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class H5TitleBar {
    protected View contentView;
    private final View backButton;
    private final View optionMenu;

    public H5TitleBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        ImageButton back = new ImageButton(context);
        back.setImageResource(android.R.drawable.ic_menu_revert);
        TextView title = new TextView(context);
        ImageButton option = new ImageButton(context);
        option.setImageResource(android.R.drawable.ic_menu_more);
        bar.addView(back);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(option);
        contentView = bar;
        backButton = back;
        optionMenu = option;
    }

    public void showOptionMenu(boolean show) {
        optionMenu.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showBackButton(boolean show) {
        backButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
