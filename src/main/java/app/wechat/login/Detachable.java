package app.wechat.login;

/**
 * Has no methods; WxLoginHelper implements it and provides its own detach().
 */
public interface Detachable {
}
