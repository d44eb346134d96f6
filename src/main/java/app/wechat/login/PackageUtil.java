/*
 * Returns the package name from its last dot on, so "com.foo.bar" gives ".bar"; a name with no dot
 * is returned whole.
 */
package app.wechat.login;

import android.content.Context;

final public class PackageUtil {
    public static String getPackageSuffix(Context context) {
        String name = context.getPackageName();
        int i = name.contains(".") ? name.lastIndexOf(".") : 0;
        return name.substring(i);
    }
}
