package com.hyphenate.exceptions;

/**
 * Stand-in for the Hyphenate IM SDK's HyphenateException: the checked exception the chat calls
 * throw, carrying the service's error code and description.
 */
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
