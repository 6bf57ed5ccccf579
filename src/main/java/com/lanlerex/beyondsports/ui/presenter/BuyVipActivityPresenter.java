/*
 * Drives the VIP purchase screen. It loads the plan list and the user's cached account data into
 * two view models, and it stores the plan the user picks. On purchase it creates an order on the
 * server. The order then either goes to AlipayEngine, with success broadcast on RxBus, or starts
 * an SMS flow: check runtime permissions, walk the active SIMs, ask the server to verify each
 * candidate number and text from the first verified one. setBuyMsg must run before gotoBuy, and
 * onRequestPermissionsResult must be given the activity's permission result for the SMS flow to
 * continue after a prompt.
 */
package com.lanlerex.beyondsports.ui.presenter;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;

import com.lanlerex.alisportsloginsdk.AUAEventType;
import com.lanlerex.alisportsloginsdk.LanlerexUniversalAccount;
import com.lanlerex.alisportsloginsdk.model.AccountInfo;
import com.lanlerex.beyondsports.base.Basepresenter;
import com.lanlerex.beyondsports.databinding.ActivityBuyVipBinding;
import com.lanlerex.beyondsports.model.bean.BuyVipMsg;
import com.lanlerex.beyondsports.model.bean.CreateOrder;
import com.lanlerex.beyondsports.model.bean.PageListResponse;
import com.lanlerex.beyondsports.model.bean.VerifyResult;
import com.lanlerex.beyondsports.model.bean.VipUserInfo;
import com.lanlerex.beyondsports.model.subscriber.CBaseSubscriber;
import com.lanlerex.beyondsports.model.usecase.OrderUseCase;
import com.lanlerex.beyondsports.model.usecase.UserInfoUseCase;
import com.lanlerex.beyondsports.ui.dialog.CLoadingDialog;
import com.lanlerex.beyondsports.util.DataProcessUtil;
import com.lanlerex.beyondsports.util.PhoneNumberUtils;
import com.lanlerex.beyondsports.util.ToastUtilEx;
import com.lanlerex.beyondsports.viewmodel.ViewModelRecyclerViewBuyVip;
import com.lanlerex.beyondsports.viewmodel.ViewModelUserInfo;
import com.lanlerex.framework.base.Navigator;
import com.lanlerex.framework.model.domain.exception.BaseApiException;
import com.lanlerex.framework.model.domain.executor.PostExecutionThread;
import com.lanlerex.framework.model.domain.executor.ThreadExecutor;
import com.lanlerex.framework.model.domain.interactor.BaseSubscriber;
import com.lanlerex.framework.util.StringUtil;
import com.lanlerex.framework.util.ToastUtil;
import com.lanlerex.transactionkit.callback.ATKCallback;
import com.lanlerex.transactionkit.engine.AlipayEngine;
import com.lanlerex.transactionkit.network.bean.PayOrderBean;

import java.util.List;

import javax.inject.Inject;

import thirdparty.hwangjr.rxbus.RxBus;

import timber.log.Timber;

public class BuyVipActivityPresenter extends Basepresenter {

    ViewModelUserInfo viewModelUserInfo;
    ViewModelRecyclerViewBuyVip viewModelRecyclerViewBuyVip;
    ThreadExecutor threadExecutor;
    PostExecutionThread postExecutionThread;
    OrderUseCase orderUseCase;
    UserInfoUseCase userInfoUseCase;

    /**
     * Chosen plan; it is null until setBuyMsg runs, and gotoBuy does nothing while it is empty.
     */
    private String productNo;
    /**
     * -1 means no plan has been chosen yet. gotoBuy rejects any negative price but accepts 0, so
     * setBuyMsg(no, 0) still lets an order be created.
     */
    private int payPrice = -1;
    private static final String TAG = "BuyVipActivityPresenter";

    // sim卡查询及短信拨出操作涉及的常量
    private static final int REQUEST_CODE_SEND_UNICOM_PAY_MESSAGE = 1001;

    @Inject
    public BuyVipActivityPresenter(Navigator navigator, ViewModelUserInfo viewModelUserInfo, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ViewModelRecyclerViewBuyVip viewModelRecyclerViewBuyVip, OrderUseCase orderUseCase, UserInfoUseCase userInfoUseCase) {
        super(navigator);
        this.viewModelUserInfo = viewModelUserInfo;
        this.viewModelRecyclerViewBuyVip = viewModelRecyclerViewBuyVip;
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
        this.orderUseCase = orderUseCase;
        this.userInfoUseCase = userInfoUseCase;
    }


    @Override
    public void initialize(Bundle bundle) {
        // Binds the locally cached user info first so the screen fills at once. For a logged-in
        // user it then refreshes from the server and binds again; that rebind reads
        // LoginPresenter.getVipUserInfo() rather than the callback's argument.
        super.initialize(bundle);
        upDataBuyList();
        upDataUserInfo();

        //刷新用户数据
        if (LoginPresenter.isLogin()) {
            LoginPresenter.upDataUserInfo(new CBaseSubscriber<VipUserInfo>() {
                @Override
                public void onResponse(VipUserInfo vipUserInfo) {
                    viewModelUserInfo.bind(LoginPresenter.getVipUserInfo());
                }
            });
        }

    }

    public void upDataBuyList() {

        // The loading dialog is hidden on both the success and the error path below, so every exit
        // of this request closes it.
        CLoadingDialog.getInstance().setMsg("Loading...").show();

        orderUseCase.getBuyVipMsg(new CBaseSubscriber<PageListResponse<BuyVipMsg>>(getDataLoadView()) {
            @Override
            public void onResponse(PageListResponse<BuyVipMsg> buyVipMsgPageListResponse) {
                List<BuyVipMsg> tmpBuyVipMsg = DataProcessUtil.processBuyVipMsgLists(buyVipMsgPageListResponse.list);
                CLoadingDialog.hideLoading();

                // Emptiness, including a null result, is judged on the list returned by
                // DataProcessUtil.processBuyVipMsgLists, while the response list itself is what
                // gets bound.
                if (tmpBuyVipMsg == null || tmpBuyVipMsg.size() <= 0) {
                    showNodata();

                } else {
                    viewModelRecyclerViewBuyVip.bind(buyVipMsgPageListResponse.list);
                }

            }

            @Override
            public void onErrors(Throwable e) {
                // super.onErrors keeps the base subscriber's error handling; the dialog must still
                // be hidden here or it would stay on screen.
                super.onErrors(e);
                CLoadingDialog.hideLoading();
            }
        });


    }

    //执行更新用户数据
    public void upDataUserInfo() {
        // Rebinds from LoginPresenter's cached info without a network call; upDataVipInfo and
        // bindMobile reuse it after their own requests finish.
        viewModelUserInfo.bind(LoginPresenter.getVipUserInfo());
    }


    public void upDataVipInfo() {


        // On response, only the cached info is rebound; errors fall to CBaseSubscriber's default
        // handling.
        LoginPresenter.upDataVipInfo(new CBaseSubscriber<VipUserInfo>() {
            @Override
            public void onResponse(VipUserInfo vipUserInfo) {
                upDataUserInfo();
            }
        });
    }

    /**
     * Payment path for a created order when unicomOpen is false. It hands the order's html field
     * to AlipayEngine as the payment data and posts true under the RxBus tag "BuyVipSuccess" on
     * success. On failure it shows a toast, and the error code and message are not used.
     */
    private BaseSubscriber.SubscriberOnNextListener<CreateOrder> listener = new BaseSubscriber.SubscriberOnNextListener<CreateOrder>() {
        @Override
        public void onNext(CreateOrder createOrder) {

            PayOrderBean orderBean = new PayOrderBean();
            orderBean.setAlisp_data(createOrder.html);
            AlipayEngine engine = new AlipayEngine();
            engine.pay(navigator.getActivity(), orderBean, new ATKCallback() {
                @Override
                public void onSuccess() {
                    RxBus.get().post("BuyVipSuccess", true);
                }

                @Override
                public void onFail(int errorCode, String msg) {
                    ToastUtilEx.showToast("支付失败,请稍后重试");
                }
            });

        }
    };

    /**
     * Creates an order for the chosen plan and routes the result through the on-next listener.
     * With unicomOpen the order content is ignored and the SMS flow starts; otherwise the payment
     * listener pays it. It returns silently until setBuyMsg has supplied a product and a
     * non-negative price.
     */
    public void gotoBuy(boolean unicomOpen) {

        if (StringUtil.isEmpty(productNo) || payPrice < 0)
            return;

        CLoadingDialog.getInstance().setMsg("创建订单中...").show();
        orderUseCase.getcreatOrder(productNo, payPrice, null, new CBaseSubscriber<CreateOrder>() {
            @Override
            public void onResponse(CreateOrder createOrder) {
                // Only closes the dialog; the continuation lives in the on-next listener set
                // below.
                CLoadingDialog.hideLoading();


            }

            @Override
            public void onErrors(Throwable e) {
                super.onErrors(e);
                CLoadingDialog.hideLoading();
                ToastUtilEx.showToast("订单信息获取失败");
            }
        }.setSubscriberOnNextListener(unicomOpen ? createOrder -> sendUnicomPayMessage() : listener));
    }

    public void setBuyMsg(String productNo, int payPrice) {
        // Stores the plan for the next gotoBuy; a later call replaces the earlier choice.
        this.productNo = productNo;
        this.payPrice = payPrice;
    }

    public void onScrollToItem(List<BuyVipMsg> lists) {

        if (lists == null || lists.size() < 1)
            return;


    }

    public void bindMobile() {
        // On success the screen is rebound from cached info; on error only a toast is shown, and
        // the code and message are dropped.
        LoginPresenter.bindMobile(new LanlerexUniversalAccount.ILoginListener() {
            @Override
            public void onSuccess(AUAEventType auaEventType, AccountInfo accountInfo) {
                ToastUtilEx.showToast("绑定手机成功");
                upDataUserInfo();

            }

            @Override
            public void onError(int i, String s) {
                ToastUtilEx.showToast("绑定手机失败");
            }
        });
    }

    /**
     * Both casts assume the activity inflated ActivityBuyVipBinding; any other binding throws
     * ClassCastException.
     */
    @Override
    public void bindViewModel(ViewDataBinding viewDataBinding) {
        ((ActivityBuyVipBinding) viewDataBinding).setViewModelRecyclerViewBuyVip(viewModelRecyclerViewBuyVip);
        ((ActivityBuyVipBinding) viewDataBinding).setViewModelUserInfo(viewModelUserInfo);
    }

    @Override
    public void resume() {

    }

    @Override
    public void releaseViewModelComponent() {
        viewModelRecyclerViewBuyVip.releaseComponent();
        viewModelUserInfo.releaseComponent();
    }

    @Override
    public void pause() {

    }

    @Override
    public void unsubscribeUseCase() {
        // Cancels pending order requests, such as the plan list fetch and order creation.
        orderUseCase.unsubscribe();
    }

    // sim卡查询及短信拨出操作相关的逻辑

    public void sendUnicomPayMessage() {
        // If permissions are missing, checkPermission raises the prompt and this returns.
        // onRequestPermissionsResult calls back into this method once both are granted, and the
        // check runs again.
        if (checkPermission()) {
            chooseSimCard();
        }
    }

    private void sendBookMessage(int subscriptionId) {
        // The manager is bound to the given subscription, so the text leaves from the SIM whose
        // number passed verification rather than from the default SMS SIM.
        SmsManager smsManager = SmsManager.getSmsManagerForSubscriptionId(subscriptionId);
        // No sent or delivery intents are passed, so the outcome of the send is never reported
        // back here.
        smsManager.sendTextMessage("10655500602", null, "CTYHY", null, null);
    }

    private void chooseSimCard() {

        // getActiveSubscriptionInfoList needs READ_PHONE_STATE, which checkPermission has ensured.
        // It can return null when no SIM is active, and tryVerify treats that as no match.
        SubscriptionManager subscriptionManager =
                SubscriptionManager.from(navigator.getActivity().getApplicationContext());
        List<SubscriptionInfo> subsInfoList =
                subscriptionManager.getActiveSubscriptionInfoList();

        tryVerify(subsInfoList, 0);
    }

    private void tryVerify(List<SubscriptionInfo> subsInfoList, int current){
        // The search ends here for a null list or once every index has been skipped, e.g. size 2
        // with current 2.
        if (subsInfoList == null || current >= subsInfoList.size()){
            ToastUtil.showToast("未找到合适的Sim卡");
            Timber.tag(TAG).w("号码都不行");
            return;
        }

        final SubscriptionInfo info = subsInfoList.get(current);

        // Only the two listed carrier names are accepted; any other SIM is skipped by recursing
        // with current + 1.
        if (!TextUtils.equals(info.getCarrierName(), "UNICOM") &&
                !TextUtils.equals(info.getCarrierName(), "中国联通")) {
            Timber.tag(TAG).w("found 非联通号码");
            tryVerify(subsInfoList, current + 1);
            return;
        }

        // A matching SIM with no stored number cannot be verified, so it is skipped too.
        if (TextUtils.isEmpty(info.getNumber())) {
            Timber.tag(TAG).w("找到一个联通号，但是号码未写入sim卡中");
            tryVerify(subsInfoList, current + 1);
            return;
        }

        // The number is normalized by PhoneNumberUtils.trimNum with the "+86" prefix before the
        // server checks it; the search continues asynchronously from this callback.
        userInfoUseCase.verifyMobile(PhoneNumberUtils.trimNum("+86", info.getNumber()), new CBaseSubscriber<VerifyResult>() {
            @Override
            public void onResponse(VerifyResult verifyResult) {
                // Example: SIM 0 has another carrier and SIM 1 matches and is verified. Index 0 is
                // skipped, index 1 passes, the SMS goes out through SIM 1's subscription id and
                // the search stops.
                if (verifyResult.result) {
                    sendBookMessage(info.getSubscriptionId());
                } else {
                    Timber.tag(TAG).w("找到一个与用户账户不匹配的联通号");
                    tryVerify(subsInfoList, current + 1);
                }
            }

            @Override
            public void onApiException(BaseApiException e) {
                // An API error only logs: the remaining SIMs are not tried and no message is shown
                // from here.
                Timber.tag(TAG).e(e);
            }
        });
    }

    private boolean checkPermission() {
        Activity act = navigator.getActivity();
        boolean result = true;
        // If either permission is missing, both are requested together and false is returned, so
        // the caller stops until the result arrives.
        if (ActivityCompat.checkSelfPermission(act, android.Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(act, android.Manifest.permission.SEND_SMS)
                        != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(act,
                    new String[]{
                            android.Manifest.permission.READ_PHONE_STATE,
                            android.Manifest.permission.SEND_SMS
                    },
                    REQUEST_CODE_SEND_UNICOM_PAY_MESSAGE);
            result = false;
        }

        return result;
    }

    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Results for other request codes are ignored.
        if (requestCode == REQUEST_CODE_SEND_UNICOM_PAY_MESSAGE){
            boolean granted = true;

            // An empty grantResults, which Android delivers when the prompt is interrupted, leaves
            // granted true. sendUnicomPayMessage then runs and checkPermission prompts again if
            // still needed.
            for(int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED){
                    granted = false;
                    break;
                }
            }
            if (granted){
                sendUnicomPayMessage();
            } else {
                ToastUtil.showToast("权限获取失败");
            }
        }
    }
}
