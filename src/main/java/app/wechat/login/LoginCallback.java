package app.wechat.login;

/**
 * Has no methods; WxLoginHelper implements it.
 */
public interface LoginCallback {
}
