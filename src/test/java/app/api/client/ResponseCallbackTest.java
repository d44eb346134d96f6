/*
 * Drives ResponseCallback directly with hand-built Retrofit responses, with no network involved,
 * and records which of its two overrides fired in the result field. Toasts and started activities
 * are read from Robolectric's shadows to check the side effects of each case.
 */
package app.api.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.chat.dukou.AppTestBase;
import com.chat.dukou.data.BaseResponse;
import com.chat.dukou.ui.login.LoginActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Only status 1 is a success; another status shows its message, and code 6000000 opens login;
 * a network failure reaches onError without a toast.
 */
public class ResponseCallbackTest extends AppTestBase {

    /**
     * Set by the overrides and read immediately after the call, so the test relies on onResponse
     * and onFailure reporting before they return.
     */
    public String result;

    public ResponseCallback<BaseResponse<String>> callback() {
        return new ResponseCallback<BaseResponse<String>>(app()) {
            @Override
            public void onSuccess(BaseResponse<String> body, String json) {
                result = "ok " + body.getData();
            }

            @Override
            public void onError(String code, String msg) {
                result = "error " + code + " " + msg;
            }
        };
    }

    /**
     * Gson's fromJson parses leniently, so it accepts the unquoted keys and single quotes in these
     * test bodies. The raw BaseResponse type leaves data as whatever Gson reads, which is a String
     * here.
     */
    public static BaseResponse<String> body(String json) {
        return new Gson().fromJson(json, BaseResponse.class);
    }

    @Test
    public void statusOneIsSuccess() {
        callback().onResponse(null, Response.success(body("{status:1,code:'0',msg:'',data:'x'}")));
        assertEquals("ok x", result);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherStatusShowsMessage() {
        callback().onResponse(null, Response.success(body("{status:0,code:'4000000',msg:'请输入手机号'}")));
        assertEquals("error 4000000 请输入手机号", result);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // An ordinary error code must not start any screen, unlike code 6000000 in the next test.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void unknownTokenCodeOpensLogin() {
        callback().onResponse(null, Response.success(body("{status:0,code:'6000000',msg:'请先登录'}")));
        assertEquals(LoginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void httpErrorUsesItsCode() {
        callback().onResponse(null, Response.error(404, ResponseBody.create(MediaType.parse("text/plain"), "")));
        // For a non-2xx answer, the HTTP status becomes the code and the message is the one
        // Response.error builds, 'Response.error()'.
        assertEquals("error 404 Response.error()", result);
    }

    @Test
    public void networkFailureShowsNoToast() {
        callback().onFailure(null, new IOException("timeout"));
        // A network failure passes an empty code, which is why two spaces separate 'error' from
        // the exception text.
        assertEquals("error  timeout", result);
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
