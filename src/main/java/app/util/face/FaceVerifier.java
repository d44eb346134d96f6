/*
 * Runs face verification in two steps. initSdk signs the session in with the sign, nonce and user
 * id the caller passes, and only on login success does the check itself start. The check's result
 * releases the SDK instance, then either calls back or shows the error description. A null result
 * does neither.
 */
package app.util.face;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceContant;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import app.util.ToastUtils;

/**
 * Real-name check through Tencent Cloud's face verification: the session is signed in with the
 * server's sign for this user, then the face check runs. The callback hears only of a pass; a
 * failure shows the face service's description.
 */
public class FaceVerifier {

    public interface FaceVerifyCallback {
        void onVerified();
    }

    public void startFaceVerify(Activity activity, String appId, String sign, String nonce, String userId,
                                String version, FaceVerifyCallback callback) {
        // The order number only has to be unique per check.
        String orderNo = "face" + System.currentTimeMillis();
        Bundle data = new Bundle();
        // The input carries the app id, version, nonce, user id and sign as the caller passed
        // them, together with a fresh order number.
        data.putSerializable(WbCloudFaceContant.INPUT_DATA, new WbCloudFaceVerifySdk.InputData(null, orderNo,
                appId, version, nonce, userId, sign, FaceVerifyStatus.Mode.GRADE, null));
        WbCloudFaceVerifySdk.getInstance().initSdk(activity, data, new WbCloudFaceVerifyLoginListener() {
            @Override
            public void onLoginSuccess() {
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(activity, result -> {
                    // Released on every outcome of the check, before the callback runs.
                    WbCloudFaceVerifySdk.getInstance().release();
                    if (result != null && result.isSuccess()) {
                        callback.onVerified();
                    } else if (result != null && result.getError() != null) {
                        ToastUtils.show(result.getError().getDesc());
                    }
                });
            }

            @Override
            public void onLoginFailed(WbFaceError error) {
                // A failed login shows the error description; the callback is not called and the
                // check never starts.
                ToastUtils.show(error.getDesc());
            }
        });
    }
}
