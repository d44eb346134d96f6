/*
 * Encodes and hashes strings for requests. urlEncode percent-encodes everything except letters,
 * digits and -_.!~*'() using the UTF-8 bytes of each code point. aesEncrypt runs AES over a string
 * and passes the Base64 result through urlEncode so it can travel in a URL. md5 returns a
 * lowercase hex digest.
 */
package app.util;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtils {

    public static String urlEncode(String str) {
        // Null, empty or all-whitespace input is returned as is, spaces included.
        if (str == null || "".equals(str.trim())) return str;

        int strSize = str.length();
        // Sized for the worst case, where every char becomes three output chars.
        StringBuilder sb = new StringBuilder(strSize * 3);

        String strRef;
        byte[] bytes;

        try {
            // One code point at a time, so a character outside the BMP is encoded whole.
            for (int i = 0; i < strSize; i += strRef.length()) {
                strRef = str.substring(i, str.offsetByCodePoints(i, 1));

                // A surrogate pair is two chars long, so contains never matches it and it is
                // always encoded. For example, "a b" becomes "a%20b" and é becomes "%C3%A9".
                if (!"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789-_.!~*'()".contains(strRef)) {
                    bytes = strRef.getBytes("utf-8");
                    sb.append(bytesToPercentHex(bytes));
                } else {
                    sb.append(strRef);
                }
            }
            return sb.toString();
        } catch (UnsupportedEncodingException uEE) {
            uEE.printStackTrace();
            return str;
        }
    }

    /**
     * Returns null for null or empty input and when any cipher step throws. Base64 line breaks are
     * removed, and urlEncode then turns +, / and = into %2B, %2F and %3D.
     */
    public static String aesEncrypt(String content) {
        if (!TextUtils.isEmpty(content)) {
            try {
                // The key, shared with the server, comes from the dukou.signKey setting.
                SecretKeySpec secretKeySpec = new SecretKeySpec(System.getProperty("dukou.signKey", "").getBytes(), "AES");
                // 创建密码器
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                // 需要加密的字节
                byte[] byteContent = content.getBytes("utf-8");
                // 设置为加密状态
                cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
                // 加密
                return EncryptUtils.urlEncode(
                        Base64.encodeToString(cipher.doFinal(byteContent), Base64.DEFAULT)
                                .replace("\n", "")
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Hashes the bytes of text in the platform default charset. Null or empty text and a missing
     * MD5 provider both yield an empty string.
     */
    public static String md5(String text) {
        if (!TextUtils.isEmpty(text)) {
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                byte[] bytes = digest.digest(text.getBytes());
                StringBuffer sb = new StringBuffer();
                String str;
                for (byte b : bytes) {
                    str = Integer.toHexString(b & 0xFF);
                    // Bytes below 0x10 give a single hex digit, so a zero is padded in front to
                    // keep two digits per byte and 32 chars in all.
                    if (str.length() == 1) {
                        sb.append("0").append(str);
                    } else {
                        sb.append(str);
                    }
                }
                return sb.toString();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Masks each byte to 0 to 255 before formatting, so a negative byte such as -61 becomes 195
     * and prints as %C3. Values below 16 get a leading zero, so 10 prints as %0A. Hex digits are
     * uppercase.
     */
    public static String bytesToPercentHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 3);
        int i = 0;
        String hex;
        while (i < bytes.length) {
            int un = bytes[i] & 255;
            sb.append("%");
            if (un < 16) {
                sb.append("0");
            }
            hex = Long.toString(un, 16).toUpperCase();
            sb.append(hex);
            i++;
        }
        return sb.toString();
    }
}
