/*
 * Base fragment that derives an active state from three lifecycle signals: not hidden, visible to
 * the user, and resumed. Each signal is pushed into its own subject and combineLatest merges them.
 * Only a change in the combined result calls onActive or onInactive, which register or unregister
 * RxBus, resume or pause the presenter, and show or hide custom views. Once the view exists, it
 * builds the loading-state helper behind the CDataLoadView methods, then binds and initializes the
 * presenter with the arguments. Runnables queued through runAfterOnResume are drained at each
 * onResume.
 */
package com.lanlerex.beyondsports.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanlerex.beyondsports.di.components.AppComponent;
import com.lanlerex.beyondsports.model.bean.MatchItem;
import com.lanlerex.beyondsports.model.bean.SimpleMatchItem;
import com.lanlerex.beyondsports.util.MiscUtils;
import com.lanlerex.beyondsports.widget.BaseLoadinglayout;
import com.lanlerex.beyondsports.widget.CDataLoadView;
import com.lanlerex.beyondsports.widget.DefaultDataLoadView;
import com.lanlerex.framework.BaseApplication;
import com.lanlerex.framework.base.HasComponent;
import com.lanlerex.framework.base.HasPresenter;
import com.lanlerex.framework.base.ViewModelPresenterActivity;
import com.lanlerex.framework.base.ViewModelPresenterFragment;
import com.lanlerex.framework.inject.modules.ActivityModule;
import com.lanlerex.framework.presenter.Presenter;
import com.lanlerex.framework.view.BaseView;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func3;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

import thirdparty.hwangjr.rxbus.RxBus;

public abstract class BaseFragment extends ViewModelPresenterFragment
        implements CDataLoadView, HasComponent, HasPresenter {
    /**
     * Created in onViewCreated. Until then every loading-state method below does nothing, and
     * isShowing returns false.
     */
    private DefaultDataLoadView defaultDataLoadView;
    private Unbinder unbinder;
    private Subscription subscriptionActive;
    /**
     * lazyLoad returns early while this is true, skipping both the argument URI and the presenter
     * setup.
     */
    private boolean isLoadData = false;
    /**
     * 可见性 当不可见时不发送rxbus数据
     */
    private Subject<Boolean, Boolean> subjectHidden = PublishSubject.create();
    /**
     * 可见性 当不可见时不发送rxbus数据
     */
    private Subject<Boolean, Boolean> subjectUserVisibleHint = PublishSubject.create();
    /**
     * 可见性 当不可见时不发送rxbus数据
     */
    private Subject<Boolean, Boolean> subjectResumed = PublishSubject.create();
    /**
     * A concurrent queue, so runAfterOnResume can be called from any thread. Its contents are
     * handed to MiscUtils.drainQueue at each onResume.
     */
    private Queue<Runnable> toRuns = new ConcurrentLinkedQueue<>();
    /**
     * Holds the last value from setUserVisibleHint and defaults to true. It is replayed in
     * onViewCreated because a PublishSubject gives nothing to late subscribers, so a hint set
     * before onCreate subscribes would otherwise be lost.
     */
    private boolean isVisible = true;

    protected abstract @LayoutRes
    int provideLayoutRes();

    /**
     * Supplies the layout that DefaultDataLoadView draws its states into. It is called from
     * onViewCreated each time a view is created.
     */
    protected abstract BaseLoadinglayout provideLoadingLayout();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectComponent();
        // combineLatest emits nothing until every subject has a value. Hidden and hint are first
        // sent in onViewCreated and resumed in onResume, so the first evaluation happens at the
        // first onResume. Example: hidden false, hint true and resumed true give true. A later
        // onPause sends resumed false, and the result turns false.
        subscriptionActive = Observable.combineLatest(subjectHidden, subjectUserVisibleHint, subjectResumed, new Func3<Boolean, Boolean, Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean hidden, Boolean userVisibleHint, Boolean resumed) {
                return !hidden && userVisibleHint && resumed;
            }
        }).subscribe(new Subscriber<Boolean>() {
            // Holds the last dispatched state. It starts as null, so the first value, true or
            // false, is always dispatched, and repeated equal values are dropped.
            Boolean active = null;

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Boolean active) {
                if (!active.equals(this.active)) {
                    if (active) {
                        onActive();
                    } else {
                        onInactive();
                    }
                    this.active = active;
                }
            }
        });
    }

    @SuppressLint("ResourceType")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container. ButterKnife binds views before initView, so
        // subclasses can use bound fields there.
        View root = inflater.inflate(provideLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, root);
        initView(root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.defaultDataLoadView = new DefaultDataLoadView(provideLoadingLayout());
        // Seeds the hidden and hint subjects so combineLatest can start. lazyLoad then runs with
        // the view and the loading helper in place.
        subjectHidden.onNext(isHidden());
        subjectUserVisibleHint.onNext(isVisible);
        lazyLoad();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        subjectUserVisibleHint.onNext(isVisibleToUser);
        isVisible = isVisibleToUser;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        subjectHidden.onNext(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        subjectResumed.onNext(true);
        // Runnables queued while paused, or during this same resume, run here.
        MiscUtils.drainQueue(toRuns);
    }

    @Override
    public void onPause() {
        super.onPause();
        subjectResumed.onNext(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. The presenter and the active-state subscription live
        // on until onDestroy.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Order here is: destroy the presenter, hide all masks, then drop the subscription.
        // onPause has already sent resumed false, so onInactive has run first if the fragment was
        // active.
        if (getPresenter() != null) {
            getPresenter().destroy();
        }
        hideAllMask();
        subscriptionActive.unsubscribe();
    }

    protected void lazyLoad() {
        if (isLoadData) {
            return;
        }
        // If present, the intent_tag argument is parsed as a URI and passed to handleIntentUri
        // before the presenter is set up.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String intent_tag = bundle.getString("intent_tag");
            if (intent_tag != null) {
                handleIntentUri(Uri.parse(intent_tag));
            }
        }
        final Presenter presenter = getPresenter();
        if (presenter != null) {
            // The view model and data-load view are attached before initialize, so anything
            // initialize starts can already update the view and show loading states.
            presenter.bindViewModel(createDataBinding());
            if (presenter instanceof Basepresenter) {
                ((Basepresenter) presenter).setDataLoadView(this);
            }
            presenter.initialize(bundle);
        }
    }

    public void onActive() {
        // Registration is keyed by BaseFragment.class, and onInactive unregisters with the same
        // class. onInactive runs these steps in reverse order.
        RxBus.get().register(this, BaseFragment.class);
        if (getPresenter() != null) {
            getPresenter().resume();
        }
        BaseView.onShowCustomView(getView());
    }

    public void onInactive() {
        BaseView.onHideCustomView(getView());
        if (getPresenter() != null) {
            getPresenter().pause();
        }
        RxBus.get().unregister(this, BaseFragment.class);
    }

    public void upDataMatchInfos(List<SimpleMatchItem> items) {
    }

    public void subscribeMatchInfo(MatchItem matchItem, boolean subscribe) {
    }

    public void handleIntentUri(Uri uri) {
    }

    public void initView(View view) {
    }

    public <T> void upDataView(T obj) {
    }

    protected ActivityModule getActivityModule() {
        // The host activity must be a ViewModelPresenterActivity, or this cast throws
        // ClassCastException.
        return new ActivityModule((ViewModelPresenterActivity) getActivity());
    }

    @Override
    public AppComponent getAppComponent() {
        return (AppComponent) BaseApplication.AppComponentHolder.getAppComponent();
    }

    @Override
    public void showLoading() {
        if (defaultDataLoadView != null) {
            defaultDataLoadView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (defaultDataLoadView != null) {
            defaultDataLoadView.hideLoading();
        }
    }

    @Override
    public void showRetry() {
        if (defaultDataLoadView != null) {
            defaultDataLoadView.showRetry();
        }
    }

    @Override
    public void hideRetry() {
        if (defaultDataLoadView != null) {
            defaultDataLoadView.hideRetry();
        }
    }

    @Override
    public void showError(String message) {
        if (defaultDataLoadView != null) {
            defaultDataLoadView.showError(message);
        }
    }

    @Override
    public void showNodata() {
        if (defaultDataLoadView != null) {
            defaultDataLoadView.showNodata();
        }
    }

    @Override
    public void hideNodata() {
        if (defaultDataLoadView != null) {
            defaultDataLoadView.hideNodata();
        }
    }

    @Override
    public void hideAllMask() {
        if (defaultDataLoadView != null) {
            defaultDataLoadView.hideAllMask();
        }
    }

    @Override
    public boolean isShowing() {
        if (defaultDataLoadView != null) {
            return defaultDataLoadView.isShowing();
        }
        return false;
    }

    @Override
    public Context context() {
        return getActivity();
    }

    /**
     * 在当前fragment显示后执行
     * 即再onResume时调用
     */
    protected void runAfterOnResume(Runnable runnable) {
        // The runnable is queued even if the fragment is already resumed, in which case it waits
        // for the next onResume.
        toRuns.offer(runnable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to each non-null child fragment. A null list from getFragments is
        // skipped.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * Returning false means the back key is not handled here.
     */
    public boolean onKeyDownBack() {
        return false;
    }
}
