/*
 * Runs pay requests through PayDispatcher with the Alipay and WeChat helpers and records, in
 * order, each PayCallback method that an answer reaches. Alipay's answer is preset through
 * PayTask.setNextAnswer and awaited with waitUntil. WeChat's answer is sent over WeChat's SDK
 * channel, which starts WXPayEntryActivity, and that screen must reach the callback left by the
 * earlier request.
 */
package app.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.sdk.app.PayTask;
import com.chat.dukou.AppTestBase;
import com.chat.dukou.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import app.pay.alipay.AlipayOrderInfo;
import app.pay.alipay.AlipayPayHelper;
import app.pay.core.PayDispatcher;
import app.pay.core.callback.PayCallback;
import app.pay.wechat.WxPayHelper;
import app.pay.wechat.WxPayInfo;

/**
 * The pay answers and the callback each one reaches: Alipay's resultStatus (9000 paid, 6001
 * cancelled, others failed) and WeChat's errCode (0 paid, -1 failed, -2 cancelled), the latter
 * handed over by the wxapi entry screen WeChat opens (J29, pay half).
 */
public class PayResultTest extends AppTestBase {

    /**
     * Keeps every call in order, so a test can tell a single call apart from a repeated or missing
     * one.
     */
    static class Recorder implements PayCallback {
        final List<String> calls = new ArrayList<>();

        public void onSuccess() {
            calls.add("success");
        }

        public void cancel() {
            calls.add("cancel");
        }

        public void onFailure() {
            calls.add("failure");
        }
    }

    /** WeChat's answer to a pay request, sent through WeChat's SDK channel to the entry screen. */
    public static WXPayEntryActivity answerFromWechat(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(app(), args);
        // The send starts the entry screen, which is returned here so the test can check it.
        return next(WXPayEntryActivity.class);
    }

    @Test
    public void alipayStatusPicksTheCallback() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The null case presets no answer, and the test expects that case to end in cancel.
        String[][] cases = {{"9000", "success"}, {null, "cancel"}, {"4000", "failure"}};
        for (String[] c : cases) {
            if (c[0] != null) {
                // A result holding braces and semicolons, as Alipay's JSON result does.
                PayTask.setNextAnswer(c[0], "", "{\"response\":{\"msg\":\"a;b}\"}}");
            }
            AlipayOrderInfo order = new AlipayOrderInfo();
            // The order text is in URL-encoded form, so biz_content=%7B%7D is an empty JSON
            // object.
            order.setOrderInfo("app_id=1&biz_content=%7B%7D");
            Recorder recorder = new Recorder();
            PayDispatcher.pay(new AlipayPayHelper(), host, order, recorder);
            // The callback may arrive after pay returns, so the test waits for the first call.
            waitUntil(() -> !recorder.calls.isEmpty());
            // Exactly one call is expected: the matching method and no other.
            assertEquals(List.of(c[1]), recorder.calls);
        }
    }

    @Test
    public void wechatErrCodeReachesTheWaitingCallback() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Object[][] cases = {{0, "success"}, {-1, "failure"}, {-2, "cancel"}};
        for (Object[] c : cases) {
            Recorder recorder = new Recorder();
            PayDispatcher.pay(WxPayHelper.getInstance(host, ""), host, new WxPayInfo(), recorder);
            // WeChat is not installed here, so the request itself fails at once.
            assertEquals(List.of("failure"), recorder.calls);
            // The test expects a second call here, so the callback from the failed request must
            // still be reachable when the entry screen handles WeChat's answer.
            WXPayEntryActivity entry = answerFromWechat((Integer) c[0]);
            assertEquals(List.of("failure", c[1]), recorder.calls);
            // The entry screen finishes itself once it has passed the answer on.
            assertTrue(entry.isFinishing());
        }
    }
}
