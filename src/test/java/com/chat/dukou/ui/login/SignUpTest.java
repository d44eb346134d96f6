/*
 * Completes sign-up for a new number with the invite step turned off, stepping through sex,
 * nickname, birthday, city, avatar upload and labels. Each step's refusal toast is checked before
 * its value is supplied, and the user saved on the server is verified at the end. The helpers tap
 * views and run the main looper, confirm the latest dialog, and build the picture picker's result
 * from a JPEG written to the cache. The @After method turns the invite requirement back on, and a
 * last test checks that the bind-phone page goes to the main screen.
 */
package com.chat.dukou.ui.login;

import static com.chat.dukou.ui.login.LoginPhoneActivityTest.enterSmsCode;
import static com.chat.dukou.ui.login.LoginPhoneActivityTest.openPhonePage;
import static com.chat.dukou.ui.login.LoginPhoneActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.chat.dukou.AppTestBase;
import com.chat.dukou.R;
import com.chat.dukou.ui.home.MainActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import standin.server.Model.User;

/**
 * J05: the sign-up steps after the first SMS login of a new phone (here with a config that asks
 * no invite code), each step's checks in order, to the main screen. J06: the bind-phone page.
 */
public class SignUpTest extends AppTestBase {

    @After
    public void restoreSeededConfig() {
        // Runs after every test, pass or fail, so the invite setting is always restored.
        server.setInviteRequired(true);
    }

    public static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling the main looper after the click runs posted work, such as dialogs and screen
        // starts, before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tapTag(Activity screen, int flow, int index) {
        ((ViewGroup) screen.findViewById(flow)).getChildAt(index).performClick();
    }

    public static int background(View tag) {
        // getCurrent gives the state drawable now shown, which must be a ColorDrawable for this
        // cast; selected and unselected tags differ by this color.
        return ((ColorDrawable) tag.getBackground().getCurrent()).getColor();
    }

    /**
     * The picture picker's answer: one picked, cropped and compressed photo the test wrote.
     */
    public static Intent pickedPhoto() throws IOException {
        File file = new File(app().getCacheDir(), "selfie.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 64x64 bitmap compressed at quality 90 gives a real JPEG file to upload.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // Marked compressed, with the compress path on the same file, as the picker returns media
        // after compression.
        media.setCompressed(true);
        media.setCompressPath(file.getPath());
        // putIntentResult wraps the media list in the intent the picker returns.
        return PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(media)));
    }

    @Test
    public void newAccountCompletesProfileToMain() throws IOException {
        // Set before openPhonePage fetches the config, so the page sees no invite requirement.
        server.setInviteRequired(false);
        LoginPhoneActivity phone = openPhonePage(Robolectric.buildActivity(LoginActivity.class).setup().get());
        type(phone, R.id.phone_et, "13906000021");
        phone.findViewById(R.id.complete_button).performClick();
        // No invite step: the config asks none.
        enterSmsCode(next(LoginVerifyActivity.class), "13906000021");
        LoginSelectSexActivity sex = next(LoginSelectSexActivity.class);
        assertFalse(server.lastParams("smsLogin").containsKey("invite_code"));
        tap(sex, R.id.female_button);
        tap(sex, R.id.complete_button);

        LoginPersonalInfoActivity info = next(LoginPersonalInfoActivity.class);
        tap(info, R.id.complete_button);
        waitForToast("请输入昵称");
        type(info, R.id.signature_et, "小雨");
        tap(info, R.id.complete_button);
        waitForToast("请选择生日");
        tap(info, R.id.name_button);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(1996, 4, 20);
        confirmDialog();
        tap(info, R.id.complete_button);
        waitForToast("请选择城市");
        tap(info, R.id.age_button);
        // Confirming the city dialog unchanged keeps its initial selection, whose ids are asserted
        // at the end.
        confirmDialog();
        withText(info, "1996-05-20");
        withText(info, "北京市 东城区");
        tap(info, R.id.complete_button);

        LoginUploadAvatarActivity avatar = next(LoginUploadAvatarActivity.class);
        tap(avatar, R.id.btnNext);
        waitForToast("请上传自拍照！");
        // The upload token arrives asynchronously, and the photo upload needs it.
        waitUntil(() -> avatar.uploadToken != null);
        tap(avatar, R.id.btnUploadAvatar);
        Intent picker = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.luck.picture.lib.PictureSelectorWeChatStyleActivity", picker.getComponent().getClassName());
        // Feeds the picker's result straight back to the avatar screen.
        shadowOf(avatar).receiveResult(picker, Activity.RESULT_OK, pickedPhoto());
        waitForToast("上传成功！");
        tap(avatar, R.id.btnNext);

        LoginMyLabelActivity labels = next(LoginMyLabelActivity.class);
        tap(labels, R.id.save_button);
        waitForToast("请选择我是！");
        tapTag(labels, R.id.second_tag_flow, 1);
        tap(labels, R.id.save_button);
        waitForToast("请选择我喜欢！");
        tapTag(labels, R.id.third_tag_flow, 0);
        tap(labels, R.id.save_button);
        waitForToast("请选择交友目的！");
        tapTag(labels, R.id.first_tag_flow, 2);
        ViewGroup targets = labels.findViewById(R.id.first_tag_flow);
        // The tapped tag's background color differs from an unselected tag's.
        assertNotEquals(background(targets.getChildAt(0)), background(targets.getChildAt(2)));
        tap(labels, R.id.save_button);

        Intent[] main = new Intent[1];
        waitUntil(() -> (main[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
        assertTrue(prefs().isLoggedIn());
        User user = server.user(server.userId(prefs().getToken()));
        assertEquals(2, user.gender);
        assertEquals("小雨", user.nickname);
        // birthday is stored in seconds, so it is multiplied by 1000 for Date before formatting.
        assertEquals("1996-05-20", new SimpleDateFormat("yyyy-MM-dd").format(new Date(user.birthday * 1000)));
        // Province, city and district ids saved from the city dialog's selection.
        assertEquals(Arrays.asList(110000, 110100, 110101), Arrays.asList(user.province, user.city, user.area));
        assertNotNull(server.file(user.headimgurl));
        // The uploaded avatar is also the account's only photo.
        assertEquals(List.of(user.headimgurl), user.photo);
        // Each list holds the index of the tag tapped in its flow: 1, 0 and 2.
        assertEquals(List.of(1), user.label);
        assertEquals(List.of(0), user.like);
        assertEquals(List.of(2), user.target);
    }

    @Test
    public void bindPhonePageGoesToMain() {
        LoginBindPhoneActivity bind = Robolectric.buildActivity(LoginBindPhoneActivity.class).setup().get();
        withText(bind, "绑定手机号");
        // The bind page's button goes to the main screen with no phone entered.
        tap(bind, R.id.complete_button);
        assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }
}
