// Stand-in for Tencent Cloud face verification's class
// com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError (the SDK is not served): where
// a session failed (domain), with a code and a description to show.
package com.tencent.cloud.huiyansdkface.facelight.api.result;

public class WbFaceError {
    /** The session's input is missing or malformed. */
    public static final String WBFaceErrorDomainParams = "WBFaceErrorDomainParams";
    /** The face check was started without a signed-in session. */
    public static final String WBFaceErrorDomainNativeProcess = "WBFaceErrorDomainNativeProcess";

    private final String domain;
    private final String code;
    private final String desc;
    private final String reason;

    public WbFaceError(String domain, String code, String desc, String reason) {
        this.domain = domain;
        this.code = code;
        this.desc = desc;
        this.reason = reason;
    }

    public String getDomain() {
        return domain;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return domain + " " + code + " " + desc + " (" + reason + ")";
    }
}
