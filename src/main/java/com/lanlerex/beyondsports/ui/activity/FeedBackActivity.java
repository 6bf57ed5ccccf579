/*
 * Shows a feedback message that names a mail address in orange HTML text, and opens a
 * mail-composing app when the message is tapped. Before starting the intent it checks that some
 * activity can handle it; if none can, it shows a toast saying no mail app is installed. onResume
 * and onPause report the page visit to UMCountUtil.
 */
package com.lanlerex.beyondsports.ui.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.base.BaseActivity;
import com.lanlerex.beyondsports.util.AppAvilibleUtil;
import com.lanlerex.beyondsports.util.TitleBarUtil;
import com.lanlerex.beyondsports.util.ToastUtilEx;
import com.lanlerex.beyondsports.util.UMCountUtil;
import com.lanlerex.beyondsports.util.UriUtil;
import com.lanlerex.framework.presenter.Presenter;

public class FeedBackActivity extends BaseActivity {

    private String mailAddres = "feedback@mail.example";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        TitleBarUtil.setTitle(this, "意见反馈");

        TextView tvMsg = findViewById(R.id.tv_msg);
        // Html.fromHtml turns the font tag into colored text and the br tag into a line break.
        tvMsg.setText(Html.fromHtml("请发送您的问题至<font size=\"3\" color=\"#FF6C2F\">" +
                mailAddres + "</font>邮箱<br/>我们将竭诚为您服务"));
        tvMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = UriUtil.gotoSendMail(mailAddres);
                // Checking first avoids the ActivityNotFoundException that startActivity throws
                // when no installed app resolves the intent.
                boolean isCanIntent = AppAvilibleUtil.isIntentActivityAvailable(v.getContext(), intent);
                if (isCanIntent) {
                    startActivity(intent);
                } else {
                    ToastUtilEx.showToast("您的手机未安装邮箱类软件，请去应用市场下载");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes false here and true in onPause, so each visible period is bracketed by one pair
        // of calls.
        UMCountUtil.myFeedBack(this, false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMCountUtil.myFeedBack(this, true);
    }

    @Override
    public void injectComponent() {

    }

    @Override
    public Presenter getPresenter() {
        return null;
    }

    @Nullable
    @Override
    protected ViewDataBinding createDataBinding() {
        return null;
    }

}
