package app.callback;

/**
 * 在 StringCallback 基础上扩展一个方法
 */
public interface ExtendedStringCallback extends StringCallback {
    void deliver(String str);
}
