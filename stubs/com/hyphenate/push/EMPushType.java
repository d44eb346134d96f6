package com.hyphenate.push;

/**
 * Stand-in for the Hyphenate IM SDK's EMPushType: the push channel the SDK uses on this device.
 */
public enum EMPushType {
    NORMAL, HMSPUSH
}
