/*
 * Drives the recommend tab of the main screen against the test server: the first test pages the
 * list and checks one row's profile, the second blocks and reports that user from the profile
 * menu, and the third follows a row's sign-up button to the customer-service chat. Each test makes
 * its own user with otherUser. That user's fixed city, height, photos and tag ids are exactly what
 * the profile assertions look for, so a change to one needs a change to the other. The static
 * helpers row, menu, picture and pager walk view trees or build inputs that the tests share.
 */
package com.chat.dukou.ui.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.chat.dukou.R;
import com.chat.dukou.ui.appointment.ReportActivity;
import com.chat.dukou.ui.home.HomeTestBase;
import com.chat.dukou.ui.home.MainActivity;
import com.chat.dukou.widget.refresh.RefreshListView;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.server.Model.Report;

/**
 * J09 (the recommended people, a row's profile), J10 (block, report) and J11 (help me date ->
 * customer service).
 */
public class RecommendTest extends HomeTestBase {

    /**
     * The list pages the server's users ten at a time; a row opens that user's profile with
     * photos, details and the three tag groups named from the config.
     */
    @Test
    public void listPagesAndRowOpensProfile() {
        // The user is made before the main screen starts, so it is already on the server when the
        // list first loads.
        int other = otherUser("顾北");
        MainActivity main = startMain();
        RefreshListView list = recommend(main).binding.refreshList;
        // The first page holds ten rows; anything above ten must come from a second request.
        waitUntil(() -> list.adapter.getData().size() == 10);
        // The main looper is moved on two seconds before and after asking for more, so delayed
        // work posted around the load-more request gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(list.refreshLayout.autoLoadMore());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> list.adapter.getData().size() > 10);
        // The page parameter must be 2, which shows the list asked for the next page instead of
        // reloading the first.
        assertEquals("2", server.lastParams("getRecommendUserList").get("page"));

        // Loading more may have scrolled the list, so it goes back to the start before the row is
        // looked for.
        list.recyclerView.scrollToPosition(0);
        waitUntil(() -> find(list, "顾北") != null);
        row(list, "顾北").performClick();
        RecommendDetActivity profile = next(RecommendDetActivity.class);
        waitUntil(() -> profile.userInfo != null);
        List<String> shown = texts(profile.getWindow().getDecorView());
        // 175 and 60 are the height and weight set in otherUser, and 北京市 is its city. The other
        // words are the config's names for occupation 1 and for the target, label and like ids.
        for (String text : List.of("顾北", "北京市", "175", "60", "金融", "结婚", "交友", "白领", "教师", "美食", "摄影")) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        // descText shows the user's numeric id.
        assertEquals(String.valueOf(other), profile.binding.descText.getText().toString());
        ViewPager photos = pager(profile.binding.bannerView);
        // Two pages, one for each of the two photo paths set in otherUser.
        assertEquals(2, photos.getAdapter().getCount());
        waitUntil(() -> showsStoredPicture((ImageView) photos.getChildAt(0)));
        waitUntil(() -> showsStoredPicture(profile.binding.avatarImage));
    }

    /**
     * J10: the profile's menu blocks the user in the chat service, or opens the report page:
     * a type, a picture uploaded to the storage, and addReport.
     */
    @Test
    public void blockAndReportFromProfile() throws Exception {
        int other = otherUser("韩东");
        MainActivity main = startMain();
        RefreshListView list = recommend(main).binding.refreshList;
        waitUntil(() -> find(list, "韩东") != null);
        row(list, "韩东").performClick();
        RecommendDetActivity profile = next(RecommendDetActivity.class);
        waitUntil(() -> profile.userInfo != null);
        // Blocking goes through the chat client, so the test waits until it counts as logged in.
        waitUntil(() -> ChatClient.getInstance().isLoggedInBefore());

        menu(profile, "拉黑");
        waitForToast("拉黑成功！");
        // The blacklist must hold exactly one entry: the other user's id as a string.
        assertEquals(List.of(String.valueOf(other)), EMClient.getInstance().contactManager().getBlackListUsernames());

        menu(profile, "举报");
        ReportActivity report = next(ReportActivity.class);
        waitUntil(() -> report.uploadToken != null);
        ((View) withText(report, "骚扰辱骂").getParent()).performClick();
        waitUntil(() -> report.binding.typeImage3.isSelected());
        report.findViewById(R.id.iv_add).performClick();
        // The image picker is never really shown: its result is fed straight back with the PNG
        // made by picture().
        IntentForResult picker = shadowOf(report).getNextStartedActivityForResult();
        shadowOf(report).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(picture()))));
        waitForToast("上传成功！");
        report.findViewById(R.id.confirm_tv).performClick();
        waitForToast("举报成功！");
        assertTrue(report.isFinishing());

        // The newest report on the server is taken as the one this test sent.
        Report sent = server.reports().get(server.reports().size() - 1);
        assertEquals(other, sent.report_user_id);
        assertEquals(3, sent.type);
        assertEquals(1, sent.image.length);
        // The stored image must have bytes, so an upload that stored an empty file would fail
        // here.
        assertTrue(server.file(sent.image[0]).length > 0);
    }

    /**
     * J11: a row's "help me date" opens the speed dating page, whose button signs in to the chat
     * service and opens the customer-service chat for that user.
     */
    @Test
    public void helpMeDateOpensCustomerService() {
        int other = otherUser("沈西");
        MainActivity main = startMain();
        RefreshListView list = recommend(main).binding.refreshList;
        waitUntil(() -> find(list, "沈西") != null);
        // The tap goes to the row's sign_up_constraint child, not to the row itself, which would
        // open the profile.
        row(list, "沈西").findViewById(R.id.sign_up_constraint).performClick();
        SpeedDatingActivity dating = next(SpeedDatingActivity.class);
        assertTrue(texts(dating.getWindow().getDecorView()).contains("速配"));
        waitUntil(() -> showsStoredPicture(dating.binding.iconImage));

        dating.findViewById(R.id.main_bottom).performClick();
        // The chat screen starts only after a later chat sign-in, so the test waits until some
        // activity has been started from the application.
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent chat = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.chat.dukou.ui.message.KefuChatActivity", chat.getComponent().getClassName());
        // The service number is a fixed value; the user id extra ties the chat to the tapped row.
        assertEquals("loveferry_kefu002", chat.getStringExtra("extra_service_im_number"));
        assertEquals(String.valueOf(other), chat.getStringExtra("extra_user_id"));
    }

    /**
     * A finished profile in Beijing, verified, with two photos and tags of each group.
     */
    public static int otherUser(String nickname) {
        // The shared phones counter makes each phone number unique. If phones goes from 4 to 5,
        // %04d gives "13900000005". The 2 and the birthday are passed to createUser as they stand.
        int id = server.userId(server.createUser(String.format("1390000%04d", ++phones), 2, nickname, "1996-03-03"));
        server.editUser(id, u -> {
            // Province 110000 and city 110100 are what the profile shows as 北京市.
            u.province = 110000;
            u.city = 110100;
            u.verify = 1;
            u.height = "175";
            u.weight = "60";
            // Occupation is a string id, unlike the integer tag lists below.
            u.occupation = "1";
            u.photo = List.of("seed/user/10001_1.png", "seed/user/10001_2.png");
            u.target = List.of(1, 2);
            u.label = List.of(2, 5);
            u.like = List.of(1, 6);
        });
        return id;
    }

    /**
     * The list row showing this text.
     */
    public static View row(RefreshListView list, String text) {
        View view = find(list, text);
        // The loop climbs until it reaches the direct child of the RecyclerView, which is the
        // row's root. The text must already be on screen, so callers wait for find to be non-null
        // first.
        while (view.getParent() != list.recyclerView) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Opens the profile's menu and taps the item with this title.
     */
    public static void menu(RecommendDetActivity profile, String item) {
        // The more item in the title bar opens a popup, and the latest popup of the application is
        // taken as that menu.
        profile.binding.titleBar.getItemView(R.id.more).performClick();
        View items = shadowOf(app()).getLatestPopupWindow().getContentView();
        ((View) find(items, item).getParent()).performClick();
    }

    /**
     * A picked photo, compressed as the picture selector leaves it.
     */
    public static LocalMedia picture() throws Exception {
        // The file lives in the app's cache dir and is overwritten on each call.
        File file = new File(app().getCacheDir(), "report.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8×8 blank bitmap is enough for the upload to have bytes; PNG is lossless, so the
            // quality of 100 has no effect.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // The compress path is set to the same file and the media is marked compressed, matching a
        // pick the selector has already compressed.
        media.setCompressPath(file.getPath());
        media.setCompressed(true);
        return media;
    }

    /**
     * Only the banner's direct children are searched. The first ViewPager found is returned, and
     * the test fails if there is none.
     */
    public static ViewPager pager(ViewGroup banner) {
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof ViewPager) {
                return (ViewPager) banner.getChildAt(i);
            }
        }
        throw new AssertionError("no pager in the banner");
    }
}
