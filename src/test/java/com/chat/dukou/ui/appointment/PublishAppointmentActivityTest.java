/*
 * Walks through publishing from the appointment tab. The publish button is tapped with each field
 * still empty, which must give that field's refusal message in the code's order; the field is then
 * filled before the next tap. Once the form is complete, the parameters the server received for
 * addAppointment are checked and the tab's list must show the new title first. The static helpers
 * imitate the picture selector, the permission answer and the map's result, so MapActivityTest
 * reuses them.
 */
package com.chat.dukou.ui.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.chat.dukou.R;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import app.ui.home.AppointmentFragment;

/**
 * J13: publishing from the appointment tab, each empty field refused in the code's order, then
 * the image uploaded and checked, the place from the map, and the new appointment in the list.
 */
public class PublishAppointmentActivityTest extends AppointmentSessions {

    @Test
    public void refusesEachEmptyFieldInOrderThenPublishes() throws IOException {
        // A verified man on plan 2; the second test shows that plan 1 is refused.
        session(1, 1, 2);
        AppointmentFragment tab = appointmentTab();
        tab.titleBar.getItemView(R.id.publish).performClick();
        PublishAppointmentActivity publish = next(PublishAppointmentActivity.class);

        // refuses taps publish while this field is still empty; filling the field then lets the
        // next refusal appear.
        refuses(publish, "请输入约局内容！");
        ((EditText) publish.findViewById(R.id.content_et)).setText("周末去爬香山");
        refuses(publish, "请选择约局图片！");
        pickImage(publish);
        // The upload must finish before the next refusal, which is about the place.
        waitForToast("上传成功！");
        refuses(publish, "请选择约局位置！");
        MapActivity map = openMap(publish);
        waitUntil(() -> map.formatAddress != null);
        returnPlace(publish, map);
        refuses(publish, "请选择约局目的！");
        tap(withText(publish, "约局目的"));
        // The purpose is chosen in a dialog, and the server later receives it as project 4.
        tap(find(dialog(), "运动健身"));
        refuses(publish, "请选择约局时间！");
        tap(withText(publish, "约局时间"));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero, so 4 is May.
        date.updateDate(2030, 4, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the chosen date reach the form before the next tap.
        shadowOf(Looper.getMainLooper()).idle();
        refuses(publish, "请设置性别！");
        // This choice is sent to the server as gender -1.
        tap(withText(publish, "异性"));
        tap(withText(publish, "选择等级"));
        // This level is sent to the server as vip 5.
        tap(find(dialog(), "铂金女神"));
        refuses(publish, "请设置名额！");
        ((EditText) publish.findViewById(R.id.publish_desc_et)).setText("3");
        refuses(publish, "请设置费用！");
        // This cost choice is sent to the server as cost 1.
        tap(withText(publish, "我买单"));

        tap(withText(publish, "发布"));
        waitForToast("发布成功！");
        assertTrue(publish.isFinishing());
        Map<String, String> sent = server.lastParams("addAppointment");
        assertEquals("周末去爬香山", sent.get("title"));
        assertEquals("4", sent.get("project"));
        assertEquals("-1", sent.get("gender"));
        assertEquals("5", sent.get("vip"));
        assertEquals("3", sent.get("number"));
        assertEquals("1", sent.get("cost"));
        // Province, city and area come from the place returned by the map.
        assertEquals("110000", sent.get("province"));
        assertEquals("110100", sent.get("city"));
        assertEquals("110101", sent.get("area"));
        assertTrue(sent.get("address").startsWith("北京市东城区"));
        assertTrue(sent.get("image").startsWith(publish.uploadPath));
        // The image sent with the appointment must be the same one the moderation call checked.
        assertEquals(server.lastParams("imageModerationByTencentCloud").get("image"), sent.get("image"));

        // Refreshing reloads the list from the server, where the new appointment must come first.
        tab.binding.listView.refresh();
        waitUntil(() -> "周末去爬香山".equals(tab.adapter.getItem(0).getTitle()));
    }

    @Test
    public void publishingNeedsAPlanAboveTheFirstForMen() {
        session(1, 1, 1);
        appointmentTab().titleBar.getItemView(R.id.publish).performClick();
        // A man on the first plan gets a dialog instead of the publish screen, so no activity is
        // started.
        assertTrue(find(dialog(), "您会员等级未达到约局要求等级") != null);
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

    public static void refuses(PublishAppointmentActivity publish, String message) {
        tap(withText(publish, "发布"));
        shadowOf(Looper.getMainLooper()).idle();
        // Every expected message differs from the others, so an earlier toast cannot satisfy this
        // wait.
        waitForToast(message);
    }

    /** The picture selector answers with one compressed picture. */
    public static void pickImage(PublishAppointmentActivity publish) throws IOException {
        // The upload token must be loaded before a picture is picked.
        waitUntil(() -> publish.uploadToken != null);
        publish.findViewById(R.id.image_cover).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(publish).getNextStartedActivityForResult();
        // 188 is the request code the picture selector is started with.
        assertEquals(188, picker.requestCode);
        // The selector's start is also recorded among the app's started activities; it is consumed
        // here so a later next() does not meet it.
        shadowOf(app()).getNextStartedActivity();
        File picture = File.createTempFile("cover", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        // The same file serves as both the original and the compressed picture.
        media.setCompressPath(picture.getPath());
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        // The result is delivered as the selector would deliver it, with the list of chosen media.
        shadowOf(publish).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, chosen));
    }

    /** The place row asks for the location permissions; once answered, the map opens. */
    public static MapActivity openMap(PublishAppointmentActivity publish) {
        tap(withText(publish, "约局位置"));
        // The row asks for the location permissions with request code 123.
        assertEquals(123, shadowOf(publish).getLastRequestedPermission().requestCode);
        // An all-zero array answers PERMISSION_GRANTED, which is 0, for every permission asked.
        publish.onRequestPermissionsResult(123, publish.requiredPermissions, new int[publish.requiredPermissions.length]);
        return next(MapActivity.class);
    }

    /** Confirms the map's place and hands the map's answer back to the publish screen. */
    public static Intent returnPlace(PublishAppointmentActivity publish, MapActivity map) {
        // The confirm button in the map's title bar ends the map with its result.
        map.titleBar.getItemView(R.id.tv_sure).performClick();
        assertTrue(map.isFinishing());
        ShadowActivity.IntentForResult request = shadowOf(publish).getNextStartedActivityForResult();
        Intent answer = shadowOf(map).getResultIntent();
        // The publish screen receives the map's result code and intent through its own
        // start-for-result request.
        shadowOf(publish).receiveResult(request.intent, shadowOf(map).getResultCode(), answer);
        return answer;
    }
}
