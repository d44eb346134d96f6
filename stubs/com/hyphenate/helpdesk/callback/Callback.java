/*
 * Stand-in for the Hyphenate helpdesk SDK's Callback: the result of a ChatClient call (sign-in,
 * account creation, sign-out, a message's send). The stand-in calls it on the caller's thread,
 * before the call returns; the app's callbacks post to the main thread themselves.
 */
package com.hyphenate.helpdesk.callback;

public interface Callback {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
