// Stand-in for Tencent Cloud face verification's listener
// com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener (the SDK
// is not served): the outcome of the face check.
package com.tencent.cloud.huiyansdkface.facelight.api.listeners;

import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;

public interface WbCloudFaceVerifyResultListener {
    void onFinish(WbFaceVerifyResult result);
}
