/*
 * Stand-in for the Hyphenate UI kit's EaseBaseActivity: the base of screens hosting an
 * EaseChatFragment.
 */
package com.hyphenate.easeui.ui;

import androidx.fragment.app.FragmentActivity;

public class EaseBaseActivity extends FragmentActivity {
}
