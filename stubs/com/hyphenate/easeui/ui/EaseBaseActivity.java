package com.hyphenate.easeui.ui;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for the Hyphenate UI kit's EaseBaseActivity: the base of screens hosting an
 * EaseChatFragment.
 */
public class EaseBaseActivity extends FragmentActivity {
}
