/*
 * Stand-in for the Hyphenate IM SDK's EMCallBack: the result of an IM call, here a message's send.
 */
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
