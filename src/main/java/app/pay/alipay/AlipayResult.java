/*
 * Holds the raw payment answer and, once parse has run, its three values. The getters return null
 * until then, and parse relies on valueOf for each key.
 */
package app.pay.alipay;

/**
 * Alipay's answer to a payment, as PayTask.pay returns it: resultStatus={...};memo={...};result={...}.
 * parse() splits it; a value may itself hold braces and semicolons (result is JSON).
 */
public class AlipayResult {
    public String rawResult;
    public String resultStatus;
    public String memo;
    public String result;

    public AlipayResult(String rawResult) {
        this.rawResult = rawResult;
    }

    public void parse() {
        // A null answer leaves all three values null; valueOf itself needs a non-null rawResult.
        if (rawResult == null) {
            return;
        }
        resultStatus = valueOf("resultStatus");
        memo = valueOf("memo");
        result = valueOf("result");
    }

    /**
     * The text between "key={" and the "}" that closes it, which is the last "}" before the next
     * ";name={" or the end.
     */
    public final String valueOf(String key) {
        String start = key + "={";
        // A key counts only at the very start or right after a semicolon, so the text of a key
        // inside another value is not taken for it.
        int from = rawResult.startsWith(start) ? 0 : rawResult.indexOf(";" + start);
        if (from < 0) {
            return null;
        }
        from = rawResult.indexOf(start, from) + start.length();
        int end = rawResult.length();
        for (String other : new String[]{"resultStatus", "memo", "result"}) {
            // The value ends at the nearest following key. In resultStatus={9000};memo={},
            // resultStatus ends at the semicolon, and the last brace before it gives 9000.
            int next = rawResult.indexOf(";" + other + "={", from);
            if (next >= 0 && next < end) {
                end = next;
            }
        }
        int close = rawResult.lastIndexOf('}', end - 1);
        // With no closing brace before end, the rest up to end is returned. An empty pair {} gives
        // an empty string, since close then equals from.
        return close >= from ? rawResult.substring(from, close) : rawResult.substring(from, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}
