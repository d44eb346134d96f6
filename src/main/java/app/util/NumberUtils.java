/*
 * Decimal helpers built on BigDecimal.
 */
package app.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberUtils {

    private static DecimalFormat def2 = new DecimalFormat("0.00");

    /**
     * value is turned into text and parsed as a double, so it must be a number or numeric string.
     * A null pattern means two decimals, so 3.14159 formats as 3.14.
     */
    public static String format2(Object value, String pattern) {
        if (pattern == null) {
            pattern = "0.00";
        }

        DecimalFormat format = new DecimalFormat(pattern);
        BigDecimal big = BigDecimal.valueOf(Double.valueOf(String.valueOf(value)));
        return format.format(big);
    }

    /**
     * 精确计算 x - y
     */
    public static double subtract2(double x, double y) {
        // Going through Double.toString keeps the short decimal form, so 0.3 minus 0.1 gives 0.2
        // rather than a binary rounding remainder.
        BigDecimal x1 = new BigDecimal(Double.toString(x));
        BigDecimal y1 = new BigDecimal(Double.toString(y));
        return x1.subtract(y1).doubleValue();
    }
}
