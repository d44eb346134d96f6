/*
 * Checks the headers that ApiClient sends to the test server by rebuilding the expected sign from
 * the values the server recorded. Each test makes a real call through the Retrofit service, then
 * reads back the token, time and sign for that endpoint. The expected sign is the AES-encrypted
 * text of the URL-encoded header part, the URL-encoded sorted fields and the time, joined with
 * '&'.
 */
package app.api.client;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import com.chat.dukou.AppTestBase;
import com.chat.dukou.data.BaseResponse;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import app.util.EncryptUtils;

/**
 * Every request carries the session token, the device headers and a sign over them and the form
 * fields: sorted by name, empty values left out.
 */
public class ApiClientTest extends AppTestBase {

    /** The sign text's header part, from the device values the last call to endpoint sent. */
    static String signedHeader(String endpoint) {
        // The fixed device values are written out here, while the OS version comes from Build and
        // the uuid is taken from what the server recorded, so the test does not depend on how the
        // uuid is produced.
        return "header=" + EncryptUtils.urlEncode("api_v=v1&app_v=1.0.0&os=2&os_v=" + Build.VERSION.RELEASE
                + "&uuid=" + server.lastHeader(endpoint, "uuid"));
    }

    @Test
    public void signCoversSortedNonEmptyFieldsHeaderAndTime() throws Exception {
        // Signing in first makes the client carry a token, which the assertion below matches
        // against the header that was sent.
        String token = signIn(1, "sign");
        Map<String, Object> fields = new HashMap<>();
        fields.put("tel", "13700009999");
        fields.put("code", "000000");
        // The empty value must be dropped from the sign text, which leaves the sorted param text
        // code=000000&tel=13700009999.
        fields.put("invite_code", "");
        BaseResponse<?> answer = ApiClient.getInstance(app()).getApiService().smsLogin(fields).execute().body();

        assertEquals(0, answer.getStatus());
        assertEquals(token, server.lastHeader("smsLogin", "token"));
        String time = server.lastHeader("smsLogin", "time");
        String expected = EncryptUtils.aesEncrypt(signedHeader("smsLogin")
                + "&param=" + EncryptUtils.urlEncode("code=000000&tel=13700009999") + "&time=" + time);
        assertEquals(expected, server.lastHeader("smsLogin", "sign"));
    }

    @Test
    public void emptyLastFieldLeavesNoSeparatorBehind() throws Exception {
        Map<String, Object> fields = new HashMap<>();
        fields.put("code", "000000");
        // The empty field here sorts last, so the param text must be exactly code=000000, with no
        // trailing '&'.
        fields.put("tel", "");
        ApiClient.getInstance(app()).getApiService().smsLogin(fields).execute();
        String expected = EncryptUtils.aesEncrypt(signedHeader("smsLogin")
                + "&param=" + EncryptUtils.urlEncode("code=000000") + "&time=" + server.lastHeader("smsLogin", "time"));
        assertEquals(expected, server.lastHeader("smsLogin", "sign"));
    }

    @Test
    public void requestWithoutFieldsSignsHeaderAndTimeOnly() throws Exception {
        ApiClient.getInstance(app()).getApiService().getConfig().execute();
        // With no fields at all, the sign text has no param part, not an empty one.
        String expected = EncryptUtils.aesEncrypt(signedHeader("getConfig")
                + "&time=" + server.lastHeader("getConfig", "time"));
        assertEquals(expected, server.lastHeader("getConfig", "sign"));
        // Without a sign-in, the server records empty token and adcode headers.
        assertEquals("", server.lastHeader("getConfig", "token"));
        assertEquals("", server.lastHeader("getConfig", "adcode"));
    }
}
