// Stand-in for Tencent Cloud face verification's constants
// com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceContant (the SDK is not served; the
// class name is spelt so in the SDK).
package com.tencent.cloud.huiyansdkface.facelight.api;

public class WbCloudFaceContant {
    /** Bundle key of the session's WbCloudFaceVerifySdk.InputData. */
    public static final String INPUT_DATA = "inputData";
}
