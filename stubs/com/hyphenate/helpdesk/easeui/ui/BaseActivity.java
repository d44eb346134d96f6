/*
 * Stand-in for the Hyphenate helpdesk UI kit's BaseActivity: the base of screens hosting the
 * helpdesk ChatFragment.
 */
package com.hyphenate.helpdesk.easeui.ui;

import androidx.fragment.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {
}
