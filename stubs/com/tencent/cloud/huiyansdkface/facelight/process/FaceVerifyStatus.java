// Stand-in for Tencent Cloud face verification's class
// com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus (the SDK is not served): the
// kinds of liveness check a session asks for.
package com.tencent.cloud.huiyansdkface.facelight.process;

public class FaceVerifyStatus {
    public enum Mode {
        /** Liveness by the service's graded choice of checks. */
        GRADE,
        /** Liveness by reflected light. */
        REFLECTION,
        /** Liveness by actions (blink, open the mouth). */
        ACT
    }
}
