/*
 * Reacts to a signature arriving for face verification. It closes the waiting dialog and the
 * loading indicator, then starts FaceVerifier with the signature's app id, sign, nonce, user id
 * and version. Only a successful verification changes state: it marks the stored user as verified
 * and sends the updated user to the server.
 */
package app.util;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.data.TxySignInfo;
import com.chat.dukou.data.UserInfo;

import app.data.api.ApiRepository;
import app.util.face.FaceVerifier;
import app.prefs.PreferenceStore;
import com.chat.dukou.widget.dialog.BaseDialog;

public class TxySignObserver implements Observer<TxySignInfo> {
    public final BaseDialog dialog;
    public final Activity activity;
    public final ApiRepository apiRepository;

    public TxySignObserver(BaseDialog dialog, Activity activity, ApiRepository apiRepository) {
        this.dialog = dialog;
        this.activity = activity;
        this.apiRepository = apiRepository;
    }

    @Override
    public void onChanged(TxySignInfo signInfo) {
        dialog.dismiss();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideLoading();
        }

        FaceVerifier faceVerifier = new FaceVerifier();
        faceVerifier.startFaceVerify(activity, signInfo.getWbappid(), signInfo.getSign(), signInfo.getNonceStr(), signInfo.getUserId(), signInfo.getVersion(), new FaceVerifier.FaceVerifyCallback() {
            @Override
            public void onVerified() {
                // The stored user is updated and saved first, and the same object is then sent
                // through updateUser.
                UserInfo userInfo = PreferenceStore.getInstance(activity).getUserInfo();
                userInfo.setVerify(1);
                PreferenceStore.getInstance(activity).saveUserInfo(userInfo);
                apiRepository.updateUser(userInfo);
            }
        });
    }
}
