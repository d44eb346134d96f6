// Stand-in for Tencent Cloud face verification's entry class
// com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk (the SDK is not served and
// checks a live face against its service with the camera). It answers from the session's input:
// signing in fails when the app id, version, nonce, user id or sign is missing, or when the sign is
// not a SHA-1 signature (40 hex digits) or the nonce not 32 letters or digits, as the service asks;
// the face check then passes for a signed-in session, with no camera to look through, and fails
// without one. Answers come on the main thread.
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class WbCloudFaceVerifySdk {

    /** What a session needs: the ids and the server's sign for this user. */
    public static class InputData implements Serializable {
        public final String faceId;
        public final String agreementNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;
        public final FaceVerifyStatus.Mode verifyMode;
        public final String keyLicence;

        public InputData(String faceId, String agreementNo, String openApiAppId, String openApiAppVersion,
                         String openApiNonce, String openApiUserId, String openApiSign,
                         FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }
    }

    private static final String CODE_PARAMS = "11000";
    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private InputData session;

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    /** Signs the session in, answering the listener on the main thread. */
    public void initSdk(Context context, Bundle data, WbCloudFaceVerifyLoginListener listener) {
        InputData input = data == null ? null : (InputData) data.getSerializable(WbCloudFaceContant.INPUT_DATA);
        String problem = check(input);
        synchronized (this) {
            session = problem == null ? input : null;
        }
        mainHandler.post(() -> {
            if (problem == null) {
                listener.onLoginSuccess();
            } else {
                listener.onLoginFailed(new WbFaceError(WbFaceError.WBFaceErrorDomainParams, CODE_PARAMS,
                        "传入参数有误", problem));
            }
        });
    }

    /** Runs the face check of the signed-in session. */
    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        InputData input;
        synchronized (this) {
            input = session;
        }
        WbFaceVerifyResult result;
        if (input == null) {
            result = new WbFaceVerifyResult(false, null, new WbFaceError(WbFaceError.WBFaceErrorDomainNativeProcess,
                    CODE_PARAMS, "未登录", "startWbFaceVerifySdk before a successful initSdk"));
        } else {
            result = new WbFaceVerifyResult(true, sha1(input.openApiSign + input.openApiNonce + input.openApiUserId), null);
        }
        mainHandler.post(() -> listener.onFinish(result));
    }

    /** Ends the session. */
    public synchronized void release() {
        session = null;
    }

    private static String check(InputData input) {
        if (input == null) {
            return "no " + WbCloudFaceContant.INPUT_DATA + " in the data";
        }
        if (TextUtils.isEmpty(input.openApiAppId)) {
            return "openApiAppId is empty";
        }
        if (TextUtils.isEmpty(input.openApiAppVersion)) {
            return "openApiAppVersion is empty";
        }
        if (TextUtils.isEmpty(input.openApiUserId) || input.openApiUserId.length() > 32) {
            return "openApiUserId is empty or longer than 32";
        }
        if (TextUtils.isEmpty(input.openApiNonce) || !input.openApiNonce.matches("[0-9A-Za-z]{32}")) {
            return "openApiNonce is not 32 letters or digits";
        }
        if (TextUtils.isEmpty(input.openApiSign) || !input.openApiSign.matches("[0-9A-Fa-f]{40}")) {
            return "openApiSign is not a 40-digit hex signature";
        }
        return null;
    }

    private static String sha1(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
