/*
 * Stand-in for the Hyphenate IM SDK's HyphenateException: the checked exception the chat calls
 * throw, carrying the service's error code and description.
 */
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    private final int errorCode;

    public HyphenateException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
