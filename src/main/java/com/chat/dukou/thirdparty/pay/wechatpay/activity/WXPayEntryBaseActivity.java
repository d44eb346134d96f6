/*
 * Base entry activity for WeChat pay callbacks. Subclasses supply the app id, and both onCreate
 * and onNewIntent hand the incoming intent to the API held by WxPayHelper.
 */
package com.chat.dukou.thirdparty.pay.wechatpay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.pay.wechat.WxPayHelper;

public abstract class WXPayEntryBaseActivity extends Activity implements IWXAPIEventHandler {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String appId = getAppId();
		WxPayHelper.getInstance(this, appId).getApi().handleIntent(getIntent(), this);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls see this newer delivery rather
		// than the first one.
		setIntent(intent);
		String appId = getAppId();
		WxPayHelper.getInstance(this, appId).getApi().handleIntent(intent, this);
	}

	// 子类提供微信 AppId
	public abstract String getAppId();

	@Override
	public void onReq(BaseReq baseReq) {
	}

	@Override
	public void onResp(BaseResp baseResp) {
		if(baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
			// Forwards the raw errCode to the helper; only pay responses close the activity, while
			// other types leave it open.
			WxPayHelper.getInstance(this, getAppId()).onResult(baseResp.errCode);
			finish();
		}
	}
}
