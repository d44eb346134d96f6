/*
 * Sends WeChat Pay requests through one shared IWXAPI and routes the result code back to a
 * PayCallback. getInstance creates the helper once and registers the app id. pay stores the
 * callback in a static field and fails at once if WeChat is missing or too old or any order field
 * is empty; otherwise it sends a PayReq. onResult maps the response code to success, failure or
 * cancel, then clears the callback so a result is reported once.
 */
package app.pay.wechat;

import android.app.Activity;
import android.text.TextUtils;

import app.pay.core.api.PayHandler;
import app.pay.core.callback.PayCallback;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxPayHelper implements PayHandler<WxPayInfo> {

    public IWXAPI api;
    public WxPayInfo orderInfo;

    public static PayCallback callback;

    public WxPayHelper(Activity activity, String appId) {
        // context 使用 applicationContext
        api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), null);
        api.registerApp(appId);
    }

    public IWXAPI getApi() {
        return api;
    }

    /**
     * Created on the first getInstance call; the activity and appId of later calls are ignored, so
     * the registered app id never changes.
     */
    public static WxPayHelper instance = null;

    public static WxPayHelper getInstance(Activity activity, String appId) {
        if (instance == null) {
            synchronized (WxPayHelper.class) {
                if (instance == null) {
                    instance = new WxPayHelper(activity, appId);
                }
            }
        }
        return instance;
    }

    @Override
    public void pay(Activity activity, WxPayInfo orderInfo, PayCallback payCallback) {
        this.orderInfo = orderInfo;
        // Set before the availability check so that the early onFailure below reaches this call's
        // callback.
        WxPayHelper.callback = payCallback;
        if (!isAvailable()) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }

        // All seven fields must be non-empty; a null order or one blank field fails without
        // sending anything.
        if (orderInfo != null && !TextUtils.isEmpty(orderInfo.getAppId()) &&
                !TextUtils.isEmpty(orderInfo.getPartnerId()) &&
                !TextUtils.isEmpty(orderInfo.getPrepayId()) &&
                !TextUtils.isEmpty(orderInfo.getPackageValue()) &&
                !TextUtils.isEmpty(orderInfo.getNonceStr()) &&
                !TextUtils.isEmpty(orderInfo.getTimeStamp()) &&
                !TextUtils.isEmpty(orderInfo.getSign())) {
            PayReq req = new PayReq();
            req.appId = orderInfo.getAppId();
            req.partnerId = orderInfo.getPartnerId();
            req.prepayId = orderInfo.getPrepayId();
            req.packageValue = orderInfo.getPackageValue();
            req.nonceStr = orderInfo.getNonceStr();
            req.timeStamp = orderInfo.getTimeStamp();
            req.sign = orderInfo.getSign();

            api.sendReq(req);
        } else {
            if (callback != null) {
                callback.onFailure();
            }
        }
    }

    // 需已安装微信且支持支付的SDK版本
    public final boolean isAvailable() {
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
    }

    // 微信回调 返回码 0成功,-1错误 -2用户取消
    public void onResult(int code) {
        if (callback == null) {
            return;
        }
        // Codes other than these three reach no callback but still clear it.
        if (code == BaseResp.ErrCode.ERR_OK) {
            callback.onSuccess();
        } else if (code == BaseResp.ErrCode.ERR_COMM) {
            callback.onFailure();
        } else if (code == BaseResp.ErrCode.ERR_USER_CANCEL) {
            callback.cancel();
        }

        callback = null;
    }
}
