/*
 * Wraps one int code, set by the constructor and readable through the public field or getCode.
 */
package f.h.a.sticky.model;

public class CodeHolder {
    public static final String TAG = "a";

    public int code;

    public CodeHolder(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
