package app.callback;

/**
 * 字符串回调
 */
public interface StringCallback {
    void accept(String str);
}
