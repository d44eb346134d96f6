/*
 * Base activity for WeChat login and share callbacks. Subclasses provide a WxAppConfig. onCreate
 * builds and registers the API for that config's app id, then dispatches the intent. onResp sends
 * the login code or the share outcome back to the config and then leaves the screen.
 */
package com.chat.dukou.thirdparty.social;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.wechat.login.WxAppConfig;

/**
 * 子类在 {@link WXHelperActivity#createAuthHelper()} 中提供认证实例
 */
public abstract class WXHelperActivity extends AppCompatActivity implements IWXAPIEventHandler {
	public WxAppConfig authHelper;

	public IWXAPI wxApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		authHelper = createAuthHelper();
		// With no config, wxApi stays null, so onNewIntent skips dispatch and onResp returns
		// without closing the activity.
		if(authHelper == null){
			return;
		}
		String appId = authHelper.getAppInfo().getAppId();
		wxApi = WXAPIFactory.createWXAPI(this, appId, true);
		wxApi.registerApp(appId);
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		if (wxApi != null) {
			wxApi.handleIntent(intent, this);
		}
	}

	public abstract WxAppConfig createAuthHelper();

	@Override
	public void onReq(BaseReq baseReq) {
	}

	@Override
	public void onResp(BaseResp baseResp) {
		if(authHelper == null) {
			return;
		}
		if(baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH){
			//用于登录
			if(baseResp.errCode == BaseResp.ErrCode.ERR_OK){
				// The cast depends on the COMMAND_SENDAUTH check above.
				String code = ((SendAuth.Resp) baseResp).code;
				authHelper.onLoginResult(this, code);
			}else{
				// Any non-OK errCode, cancel included, is reported as a null code.
				authHelper.onLoginResult(this, null);
			}
			//分享
		}else if(baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX){
			if(baseResp.errCode == BaseResp.ErrCode.ERR_OK){
				authHelper.onShareResult(this, true);
			}else{
				authHelper.onShareResult(this, false);
			}
		}
		// Runs for every response type once a config exists, including types that match neither
		// branch.
		onBackPressed();
	}
}
