/*
 * Shows the signed-in user's profile screen and sends each row tap to an action. Picking and
 * uploading a new photo is handled here, while nickname, phone binding, password change and logout
 * go through the injected presenter. A chosen photo is straightened on an IO thread and uploaded
 * from the main thread, and a successful upload triggers a profile refresh. The activity listens
 * on RxBus for the "LoginOut" tag, which closes it, and for "ChangeUserInfo", which refreshes the
 * data. Registration in onCreate is paired with unregistration in onDestroy, so no events reach a
 * destroyed screen.
 */
package com.lanlerex.beyondsports.ui.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.lanlerex.alisportsloginsdk.LanlerexUniversalAccount;
import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.base.BaseActivity;
import com.lanlerex.beyondsports.di.components.ActivityComponent;
import com.lanlerex.beyondsports.model.subscriber.CBaseSubscriber;
import com.lanlerex.beyondsports.ui.dialog.CLoadingDialog;
import com.lanlerex.beyondsports.ui.presenter.LoginPresenter;
import com.lanlerex.beyondsports.ui.presenter.UserInfoActivityPresenter;
import com.lanlerex.beyondsports.util.BitmapUtil;
import com.lanlerex.beyondsports.util.TitleBarUtil;
import com.lanlerex.beyondsports.util.ToastUtilEx;
import com.lanlerex.beyondsports.util.UMCountUtil;
import com.lanlerex.beyondsports.util.UriUtil;
import com.lanlerex.beyondsports.widget.PhotoPopupWindow;
import com.lanlerex.framework.presenter.Presenter;
import com.lanlerex.framework.util.StringUtil;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import thirdparty.hwangjr.rxbus.RxBus;
import thirdparty.hwangjr.rxbus.annotation.Subscribe;
import thirdparty.hwangjr.rxbus.annotation.Tag;
import thirdparty.hwangjr.rxbus.thread.EventThread;

/**
 * <pre>
 *     title : 用户信息
 * </pre>
 */
public class UserInfoActivity extends BaseActivity{

    /**
     * Filled by injectComponent and null until that has run. Every click handler except the photo
     * one, and changeUserInfo, call into it.
     */
    @Inject
    UserInfoActivityPresenter presenter;
    /**
     * Root layout that the photo popup is anchored to.
     */
    @BindView(R.id.lin_root)
    LinearLayout linRoot;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBarUtil.setTitle(this, "我的信息");
        // Binding looks up lin_root and the click targets, so the layout must already be set when
        // this runs; a required view that is missing makes the lookup throw.
        ButterKnife.bind(this);
        initData();
        // Without registration the two @Subscribe methods below never receive their events.
        RxBus.get().register(this);
    }

    @Override
    public void handleIntentUri(Uri uri) {
        super.handleIntentUri(uri);
        // The presenter is set up from the activity's bundle rather than from the uri itself.
        getPresenter().initialize(getBundle());
    }

    @OnClick(R.id.lin_photo)
    public void onClickPhoto(){
        PhotoPopupWindow photoPopupWindow=new PhotoPopupWindow(this);
        photoPopupWindow.setPhotoSelectCallback(photoSelectCallback);
        photoPopupWindow.showAtLocation(linRoot,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
    }

    private PhotoPopupWindow.PhotoSelectCallback photoSelectCallback =new PhotoPopupWindow.PhotoSelectCallback() {
        @Override
        public void onSuccess(final List<PhotoInfo> resultList) {
            // Every exit of the pipeline below hides this dialog again: an empty path, upload
            // success, upload error and a stream error.
            CLoadingDialog.getInstance(UserInfoActivity.this).setMsg("图片上传中...").show();
            Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    subscriber.onStart();
                    // Only the first selected photo is used. A non-zero rotation, say 90, makes
                    // saveBitmap write a turned copy, and that copy's path is emitted; a rotation
                    // of 0 emits the original path unchanged.
                    int degree=BitmapUtil.readPictureDegree(resultList.get(0).getPhotoPath());
                    if (degree!=0){
                        String currentPath=BitmapUtil.saveBitmap(resultList.get(0).getPhotoPath(),degree);
                        subscriber.onNext(currentPath);
                        subscriber.onCompleted();
                    }else {
                        subscriber.onNext(resultList.get(0).getPhotoPath());
                        subscriber.onCompleted();
                    }
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CBaseSubscriber<String>() {
                @Override
                public void onResponse(String s) {
                    // An empty path counts as a failed upload, and nothing is sent.
                    if (StringUtil.isEmpty(s)){
                        CLoadingDialog.hideLoading();
                        ToastUtilEx.showToast("上传图片失败");
                        return;
                    }
                    // Uploads the file through the account service; its callbacks decide the toast
                    // and whether the profile is reloaded.
                    LoginPresenter.modifyPhoto(new File(s), new LanlerexUniversalAccount.IServiceListener() {
                        @Override
                        public void onSuccess(String... s) {
                            CLoadingDialog.hideLoading();
                            ToastUtilEx.showToast("上传图片成功");
                            // Calls the event handler directly so the presenter reloads the
                            // profile with the new photo.
                            changeUserInfo(true);
                        }

                        @Override
                        public void onError(int i, String s) {
                            CLoadingDialog.hideLoading();
                            ToastUtilEx.showToast(s);
                        }
                    });
                }

                @Override
                public void onErrors(Throwable e) {
                    super.onErrors(e);
                    CLoadingDialog.hideLoading();
                    ToastUtilEx.showToast("上传图片失败");
                }
            });
        }

        @Override
        public void onFailure(int code, String errorMsg) {

        }
    };

    @OnClick(R.id.rl_nick)
    public void onClickNick(){
        // Passes the current nickname to the edit screen inside the uri built by gotoChangeNick.
        startActivity(UriUtil.gotoChangeNick(presenter.getNikeName()));
    }

    @OnClick(R.id.rl_bind_phone)
    public void onClickBindPhone(){
        presenter.bindMoble();
    }

    @OnClick(R.id.lin_change_pws)
    public void onClickChangePsw(){
        presenter.changePsw();
    }

    @OnClick(R.id.tv_loginout)
    public void onClickLogout(){
        presenter.logout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the call in onPause: false when the screen becomes visible, true when it
        // leaves.
        UMCountUtil.myInfo(this,false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMCountUtil.myInfo(this,true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Any "LoginOut" event closes the screen; the Boolean value is not read.
     */
    @Subscribe(tags = {@Tag("LoginOut")},thread = EventThread.MAIN_THREAD)
    public void loginOutSuccess(Boolean success){
        finish();
    }

    /**
     * Also called after a successful photo upload; the Boolean is ignored, and the presenter
     * reloads every time.
     */
    @Subscribe(tags = {@Tag("ChangeUserInfo")},thread = EventThread.MAIN_THREAD)
    public void changeUserInfo(Boolean success){
        presenter.upDataUserInfo();
    }

    @Override
    public void injectComponent() {
        // Builds the activity component from the app component and this activity's module, then
        // injects the presenter field.
        ActivityComponent activityComponent = getAppComponent().plus(getActivityModule());
        activityComponent.inject(this);
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Nullable
    @Override
    protected ViewDataBinding createDataBinding() {
        return DataBindingUtil.setContentView(this,R.layout.activity_user_info);
    }
}
