/*
 * Shows a bottom payment sheet for one membership tier, with the tier id and price label taken
 * from the Intent. The sheet slides in on create. Picking a method asks the view model for an
 * order of that type and hands the order data to the matching payment helper through
 * PayDispatcher. After a successful payment a code is posted on the event bus, and the refreshed
 * user is fetched and saved before the sheet closes. Every close goes through finish, which first
 * plays the exit slide and only really finishes once that animation ends.
 */
package com.chat.dukou.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import androidx.lifecycle.Observer;

import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.data.BuyMemberInfo;
import com.chat.dukou.data.UserInfo;
import com.chat.dukou.ui.mine.viewmodel.PayViewModel;

import app.databinding2.LinearPanelBinding;
import app.event.LiveDataBus;
import f.h.a.sticky.model.CodeHolder;
import app.pay.alipay.AlipayOrderInfo;
import app.pay.alipay.AlipayPayHelper;
import app.pay.core.PayDispatcher;
import app.pay.core.callback.PayCallback;
import app.pay.wechat.WxPayHelper;
import app.pay.wechat.WxPayInfo;

public class PayActivity extends BaseActivity<LinearPanelBinding, PayViewModel> {

    public TranslateAnimation enterAnimation, exitAnimation;
    /**
     * False until the exit animation ends; finish calls through to the framework only once this is
     * true.
     */
    public boolean closing;
    /**
     * Set by the click handler just before each request; the order observer reads this field, not
     * its own argument.
     */
    public int payType; // 1 支付宝 2 微信
    public int vipId;

    public static void start(Activity activity, int vipId, String money) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("vip", vipId);
        intent.putExtra("money", money);
        activity.startActivity(intent);
        // Turns off the window transition so only the sheet's own slide-in is seen.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return 2131492925;
    }

    @Override
    public Class<PayViewModel> getViewModelClass() {
        return PayViewModel.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarMode(getResources().getColor(2131099676), false);

        vipId = getIntent().getIntExtra("vip", 0);
        String money = getIntent().getStringExtra("money");
        // The container behind the sheet is made transparent so the previous screen stays visible
        // around it.
        linearContainer.setBackgroundColor(Color.TRANSPARENT);

        // The money string is shown as received, with no formatting.
        binding.submitText.setText("" + money);
        enterAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(this, com.chat.dukou.R.anim.pay_sheet_in);
        exitAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(this, com.chat.dukou.R.anim.pay_sheet_out);
        // This listener is what really ends the activity: it sets closing and calls finish again,
        // which now goes through to the framework.
        exitAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                closing = true;
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Clears any running animation on the sheet before the entry slide starts.
        binding.contentLayout.clearAnimation();
        binding.contentLayout.setAnimation(enterAnimation);
        enterAnimation.start();
    }

    public final void observeViewModel() {
        // Called only from a helper's success callback; listeners of CodeHolder.TAG receive code
        // 1.
        LiveDataBus.getInstance().post(CodeHolder.TAG, new CodeHolder(1));
        viewModel.getPayUserInfo().observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                // Each emitted user is saved through appHelper before finish starts the exit
                // slide, so the stored user is replaced by the time the sheet closes.
                appHelper.saveUserInfo(userInfo);
                finish();
            }
        });
    }

    @Override
    public void finish() {
        // A call while closing is false restarts the exit slide instead of finishing; only the
        // animation listener's call, with closing set, ends the activity.
        if (closing) {
            super.finish();
            overridePendingTransition(0, 0);
        } else {
            binding.contentLayout.clearAnimation();
            binding.contentLayout.setAnimation(exitAnimation);
            exitAnimation.start();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // The field is set before the request because the order observer reads this.payType
            // when the order arrives.
            case 2131296781: // 微信支付
                payType = 2;
                requestPay(vipId, payType);
                break;
            case 2131296782: // 支付宝支付
                payType = 1;
                requestPay(vipId, payType);
                break;
            // Both views close the sheet through the animated finish, not at once.
            case 2131296365:
            case 2131297282:
                finish();
                break;
        }
    }

    public void requestPay(int vip, int payType) {
        viewModel.getBuyMemberInfo(vip, payType).observe(this, buyMemberInfo -> {
            // A null order is ignored and the sheet stays open.
            if (buyMemberInfo != null) {
                if (this.payType == 1) {// 支付宝支付
                    aliPay(buyMemberInfo.getAlipay());
                } else if (this.payType == 2) {
                    wechatPay(buyMemberInfo.getWechatpay());
                }
            }
        });
    }

    public final void wechatPay(BuyMemberInfo.WechatpayBean wechatBean) {
        WxPayHelper wxPayHelper = WxPayHelper.getInstance(this, "");
        // Copies each field of the server's order into a WxPayInfo unchanged; none of them is
        // computed here.
        WxPayInfo wxPayInfo = new WxPayInfo();
        wxPayInfo.setTimeStamp(wechatBean.getTimestamp());
        wxPayInfo.setSign(wechatBean.getSign());
        wxPayInfo.setPrepayId(wechatBean.getPrepayid());
        wxPayInfo.setPartnerId(wechatBean.getPartnerid());
        wxPayInfo.setAppId(wechatBean.getAppid());
        wxPayInfo.setNonceStr(wechatBean.getNoncestr());
        wxPayInfo.setPackageValue(wechatBean.getPackageX());
        /** 请求支付*/
        PayDispatcher.pay(wxPayHelper, this, wxPayInfo, new PayCallback() {
            @Override
            public void onSuccess() {
                showToast("");
                observeViewModel();
            }

            @Override
            public void onFailure() {
                showToast("");
            }

            @Override
            public void cancel() {
                showToast("");
            }
        });
    }

    public final void aliPay(String alipay) {
        AlipayPayHelper alipayHelper = new AlipayPayHelper();
        AlipayOrderInfo orderInfo = new AlipayOrderInfo();
        // The server's order string is handed to the helper whole, without being parsed here.
        orderInfo.setOrderInfo(alipay);
        PayDispatcher.pay(alipayHelper, this, orderInfo, new PayCallback() {
            @Override
            public void onSuccess() {
                showToast("");
                observeViewModel();
            }

            @Override
            public void onFailure() {
                showToast("");
            }

            @Override
            public void cancel() {
                showToast("");
            }
        });
    }

}
