// Stand-in for Huawei HMS's exception com.huawei.hms.common.ApiException (HMS Core is not served):
// a failed HMS call, with its result code.
package com.huawei.hms.common;

import com.huawei.hms.support.api.client.Status;

public class ApiException extends Exception {
    private final Status status;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + status.getStatusMessage());
        this.status = status;
    }

    public int getStatusCode() {
        return status.getStatusCode();
    }
}
