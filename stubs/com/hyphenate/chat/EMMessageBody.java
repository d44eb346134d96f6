/*
 * Stand-in for the Hyphenate IM SDK's EMMessageBody: the content of a message, whose kind the
 * message's type names.
 */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
