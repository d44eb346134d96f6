// Stand-in for Tencent Cloud face verification's class
// com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult (the SDK is not served):
// whether the face check passed, the result's signature, or the error.
package com.tencent.cloud.huiyansdkface.facelight.api.result;

public class WbFaceVerifyResult {
    private final boolean success;
    private final String sign;
    private final WbFaceError error;

    public WbFaceVerifyResult(boolean success, String sign, WbFaceError error) {
        this.success = success;
        this.sign = sign;
        this.error = error;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getSign() {
        return sign;
    }

    /** Null when the check passed. */
    public WbFaceError getError() {
        return error;
    }
}
