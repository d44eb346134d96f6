package com.chat.dukou.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.chat.dukou.R;
import com.chat.dukou.ui.appointment.ReportListActivity;
import com.chat.dukou.ui.login.LoginActivity;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

import app.data.api.ApiRepository;
import app.ui.home.MineFragment;

/**
 * J26: settings and the screens they open.
 */
public class SettingsTest extends MineTestBase {

    public static SetActivity settings() {
        MineFragment mine = mineTab();
        waitUntil(() -> mine.binding.incomeText.length() > 0);
        mine.getView().findViewById(R.id.mine_setting).performClick();
        return next(SetActivity.class);
    }

    @Test
    public void explore() throws Exception {
        String token = signInWithConfig(1, "Lin");
        File cached = new File(app().getCacheDir(), "img/a.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3000]);
        }
        SetActivity set = settings();
        System.out.println(texts(set.getWindow().getDecorView()));
        set.findViewById(R.id.setting_layout_clear_cache).performClick();
        System.out.println(cached.exists() + " " + texts(set.getWindow().getDecorView()));

        set.findViewById(R.id.text_account_security).performClick();
        AccountSecurityActivity sec = next(AccountSecurityActivity.class);
        System.out.println(texts(sec.getWindow().getDecorView()));
        sec.findViewById(R.id.bind_bt).performClick();
        waitUntil(() -> true);
        System.out.println(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        sec.findViewById(R.id.logout_bt).performClick();
        LogoutActivity logout = next(LogoutActivity.class);
        waitUntil(() -> logout.binding.secondaryText.length() > 0);
        System.out.println(texts(logout.getWindow().getDecorView()));
        logout.findViewById(R.id.logout_bt).performClick();
        waitUntil(logout::isFinishing);
        System.out.println(server.user(server.userId(token)).cancel_requested);

        set.findViewById(R.id.setting_layout_review).performClick();
        ReportListActivity reports = next(ReportListActivity.class);
        waitUntil(() -> true);
        System.out.println(texts(reports.getWindow().getDecorView()));

        set.findViewById(R.id.setting_layout_blacklist).performClick();
        BlacklistActivity black = next(BlacklistActivity.class);
        System.out.println(texts(black.getWindow().getDecorView()));

        set.findViewById(R.id.text_about_us).performClick();
        AboutUsActivity about = next(AboutUsActivity.class);
        System.out.println(texts(about.getWindow().getDecorView()));
        about.findViewById(R.id.copy_bt).performClick();
        System.out.println(((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        about.findViewById(R.id.action_bt).performClick();
        System.out.println(shadowOf(app()).getNextStartedActivity());

        set.findViewById(R.id.setting_layout_feedback).performClick();
        FeedBackActivity fb = next(FeedBackActivity.class);
        System.out.println(texts(fb.getWindow().getDecorView()));

        set.findViewById(R.id.btn_exit).performClick();
        next(LoginActivity.class);
        System.out.println(set.isFinishing() + " " + prefs().getUserInfo());
    }
}
