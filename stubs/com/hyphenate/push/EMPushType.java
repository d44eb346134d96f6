/*
 * Stand-in for the Hyphenate IM SDK's EMPushType: the push channel the SDK uses on this device.
 */
package com.hyphenate.push;

public enum EMPushType {
    NORMAL, HMSPUSH
}
