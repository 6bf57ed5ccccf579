/*
 * Hosts one DrawersListFragment chosen by an "id" query parameter in the launching uri, and passes
 * title, match-list, subscription and back-key events on to it. onCreate sets the window mode and
 * layout, binds views and registers with RxBus, and onDestroy unregisters. The fragment is added
 * to the R.id.fl container only when the id is non-empty, so every forwarding method first checks
 * it for null. showFullView and hideFullView swap between the full-screen frame and the normal
 * content.
 */
package com.lanlerex.beyondsports.ui.activity;

import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.base.BaseActivity;
import com.lanlerex.beyondsports.model.bean.MatchItem;
import com.lanlerex.beyondsports.model.bean.SimpleMatchItem;
import com.lanlerex.beyondsports.ui.fragment.DrawersListFragment;
import com.lanlerex.beyondsports.util.TitleBarUtil;
import com.lanlerex.framework.presenter.Presenter;
import com.lanlerex.framework.util.StringUtil;

import java.util.List;

import thirdparty.hwangjr.rxbus.RxBus;

public class DrawersListActivity extends BaseActivity{

    @BindView(R.id.full_video)
    FrameLayout fullView;
    @BindView(R.id.lin_show_view)
    LinearLayout showView;
    @BindView(R.id.tv_title)
    TextView title;

    /**
     * Set only in handleIntentUri. It stays null when the uri or its id is missing, and the
     * forwarding methods then do nothing.
     */
    private DrawersListFragment listFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_RESIZE shrinks the window when the soft keyboard opens. STATE_HIDDEN keeps the
        // keyboard closed when the screen first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_framelayout);
        TitleBarUtil.setActivityBack(this);
        // Must come after setContentView, because binding looks up views in the inflated layout.
        ButterKnife.bind(this);
        // Paired with the unregister call in onDestroy, so the two must stay balanced.
        RxBus.get().register(this);

        initData();
    }

    @Override
    public void handleIntentUri(Uri uri) {
        super.handleIntentUri(uri);
        if (uri != null) {
            String id = uri.getQueryParameter("id");
            if (!StringUtil.isEmpty(id)) {
                listFragment = DrawersListFragment.getDrawersListFragment(id);
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fl, listFragment)
                        .show(listFragment)
                        .commitAllowingStateLoss();
            }
        }
    }

    @OnClick(R.id.lin_back)
    public void onClickBack() {
        finish();
    }

    @Override
    public <T> void upDataUI(T data){
        if (data == null)
            return;

        // Only a non-empty String becomes the title bar text, and any other data type is ignored.
        if (data instanceof String) {
            String title = (String)data;

            if (!StringUtil.isEmpty(title)) {
                TitleBarUtil.setActivityTitle(this, title);
            }
        }
    }

    @Override
    public FrameLayout showFullView() {
        // Hides the regular content so that the returned frame fills the screen.
        fullView.setVisibility(View.VISIBLE);
        showView.setVisibility(View.GONE);
        return fullView;
    }

    @Override
    public FrameLayout hideFullView() {
        // Each view is changed only when it is not already in the target state, and the same frame
        // is returned either way.
        if (fullView.getVisibility() == View.VISIBLE)
            fullView.setVisibility(View.GONE);
        if (showView.getVisibility() == View.GONE)
            showView.setVisibility(View.VISIBLE);
        return fullView;
    }

    @Override
    public void upDataMatchInfos(List<SimpleMatchItem> matchItems) {
        if (listFragment != null)
            listFragment.upDataMatchInfos(matchItems);
    }

    @Override
    public void subscribeMatchInfo(MatchItem matchItem, boolean isSubscribe) {
        if (listFragment != null)
            listFragment.subscribeMatchInfo(matchItem, isSubscribe);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        // Back goes to the fragment first. If its onKeyDownBack returns true, it consumed the
        // press and the activity stays open; otherwise the activity finishes. Other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (listFragment != null) {
                boolean goBack = listFragment.onKeyDownBack();
                if (goBack)
                    return handled;
            }
            finish();
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    public void injectComponent() {

    }

    @Override
    public Presenter getPresenter() {
        // There is no presenter and no data binding, because the layout is set directly with
        // setContentView in onCreate.
        return null;
    }

    @Nullable
    @Override
    protected ViewDataBinding createDataBinding() {
        return null;
    }
}
