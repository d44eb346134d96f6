/*
 * Tests the profile screens. The profile is opened from the mine tab, every field of the edit
 * screen is filled through its dialogs, pickers and tag chips, the save is sent to the server, and
 * the profile screen shows the changes once the edit returns OK. The second test drives the checks
 * that save makes before sending. It clears one required choice at a time, then removes the only
 * photo, then stores a user without a birthday and then without a nickname. input() and save() are
 * the steps every edit goes through.
 */
package com.chat.dukou.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.dukou.R;
import com.chat.dukou.data.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import app.ui.home.MineFragment;
import standin.server.Model.User;

/**
 * J22: the own profile shown, edited through every field and saved, and shown changed; the checks
 * before saving.
 */
public class PersonalInfoTest extends MineTestBase {

    /**
     * Opens the field's input dialog by clicking its row, types the text and confirms. dialog()
     * waits until the dialog is showing, so the input view can be found.
     */
    public static void input(PersonalInfoEditActivity edit, int row, String text) {
        edit.findViewById(row).performClick();
        View dialog = dialog(edit);
        ((EditText) dialog.findViewById(R.id.input_view)).setText(text);
        dialog.findViewById(R.id.confirm_tv).performClick();
    }

    public static void save(PersonalInfoEditActivity edit) {
        // Save is the title bar's function item, not a button in the layout.
        edit.titleBar.getItemView(R.id.tv_func).performClick();
    }

    @Test
    public void profileEditedSavedAndShownChanged() throws Exception {
        String token = signInWithConfig(2, "Mei");
        MineFragment mine = mineTab();
        // Once the user has loaded, the mine tab shows the nickname in incomeText.
        waitUntil(() -> "Mei".contentEquals(mine.binding.incomeText.getText()));
        waitUntil(() -> showsStoredPicture(mine.binding.avatarImage));
        mine.binding.avatarImage.performClick();
        PersonalInfoActivity info = next(PersonalInfoActivity.class);
        assertEquals("Mei", info.binding.jobView.getText().toString());
        // The profile shows the user id as text in titleView.
        assertEquals(server.userId(token) + "", info.binding.titleView.getText().toString());
        waitUntil(() -> showsStoredPicture(info.binding.avatarImage));
        assertTrue(texts(info.getWindow().getDecorView()).contains("1995-06-01"));

        info.titleBar.getItemView(R.id.ab_menu_edit).performClick();
        // Peeking leaves the intent in the queue, so next() below can still take it. The intent is
        // kept so the edit's result can be delivered back to the profile screen later.
        Intent editIntent = shadowOf(app()).peekNextStartedActivity();
        PersonalInfoEditActivity edit = next(PersonalInfoEditActivity.class);
        input(edit, R.id.bio_view, "Mei Li");
        input(edit, R.id.level_view, "165");
        input(edit, R.id.school_view, "50");
        input(edit, R.id.gender_view, "mei_wx");
        edit.findViewById(R.id.sign_view).performClick();
        // Picks row 2 of the list dialog. The saved occupation below is "2".
        row((RecyclerView) dialog(edit).findViewById(R.id.recyclerview), 2).performClick();
        edit.findViewById(R.id.birthday_view).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 2 is March, and the birthday shown later is
        // 1996-03-15.
        date.updateDate(1996, 2, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        edit.findViewById(R.id.email_view).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Tag 3 is added to the label already chosen, which gives [0, 3].
        edit.binding.tagLayout.getChildAt(3).performClick();
        // In the skill group, chip 0 was chosen, so clicking it clears it. Clicking chip 4 chooses
        // it, which leaves [4].
        edit.binding.skillLayout.getChildAt(0).performClick();
        edit.binding.skillLayout.getChildAt(4).performClick();
        edit.findViewById(R.id.photo_view2).performClick();
        pickPicture(edit);
        // The picked picture is added after the existing photo, so the list grows to two.
        waitUntil(() -> edit.photos.size() == 2);
        waitUntil(() -> showsStoredPicture(edit.binding.avatarView1) && showsStoredPicture(edit.binding.avatarView2));

        save(edit);
        waitUntil(edit::isFinishing);
        // Saving finishes the edit screen with RESULT_OK, and that result is what the profile
        // screen reacts to.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        User user = server.user(server.userId(token));
        assertEquals("Mei Li", user.nickname);
        assertEquals("165", user.height);
        assertEquals("50", user.weight);
        assertEquals("mei_wx", user.wechat);
        assertEquals("2", user.occupation);
        assertEquals(110100, user.city);
        assertEquals(Arrays.asList(0, 3), user.label);
        assertEquals(Arrays.asList(4), user.like);
        assertEquals(2, user.photo.size());
        // The server stores the edit screen's photo entries in the same order.
        assertEquals(edit.photos.get(1), user.photo.get(1));

        // The OK result is handed to the profile screen by hand, against the intent captured
        // earlier, because Robolectric does not pass results between activities.
        shadowOf(info).receiveResult(editIntent, Activity.RESULT_OK, new Intent());
        List<String> shown = texts(info.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Mei Li", "165CM", "50KG", "教育",
                "1996-03-15", "双鱼座", "北京市", "企业高管", "公务员", "音乐")));
        info.titleBar.getItemView(R.id.btn_nav_bar_menu_back).performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void saveRefusesMissingPhotoNicknameBirthdayOrTag() {
        String token = signInWithConfig(1, "Lin");
        PersonalInfoEditActivity edit = Robolectric.buildActivity(PersonalInfoEditActivity.class).setup().get();
        // Each tag group starts with one chip chosen. Clicking it empties the group, save must
        // refuse with that group's message, and the second click restores the chip so the next
        // case starts from a valid form.
        String[] checks = {"请选择我是！", "请选择我喜欢！", "请选择交友目的！"};
        View[] onlyTags = {edit.binding.tagLayout.getChildAt(0), edit.binding.skillLayout.getChildAt(0),
                edit.binding.interestLayout.getChildAt(0)};
        for (int i = 0; i < checks.length; i++) {
            onlyTags[i].performClick();
            save(edit);
            assertEquals(checks[i], ShadowToast.getTextOfLatestToast());
            onlyTags[i].performClick();
        }
        edit.findViewById(R.id.photo_view1).performClick();
        // Confirming the photo row's dialog removes the only photo, which leaves none.
        dialog(edit).findViewById(R.id.confirm_tv).performClick();
        save(edit);
        assertEquals("请上传至少一张图片！", ShadowToast.getTextOfLatestToast());

        UserInfo stored = prefs().getUserInfo();
        // A birthday of 0 counts as unset. A fresh edit screen is built because the screen reads
        // the stored user when it is created.
        stored.setBirthday(0);
        prefs().saveUserInfo(stored);
        edit = Robolectric.buildActivity(PersonalInfoEditActivity.class).setup().get();
        save(edit);
        assertEquals("请选择出生日期！", ShadowToast.getTextOfLatestToast());
        stored.setNickname("");
        prefs().saveUserInfo(stored);
        edit = Robolectric.buildActivity(PersonalInfoEditActivity.class).setup().get();
        save(edit);
        // With an empty nickname, save shows a toast whose text is empty.
        assertEquals("", ShadowToast.getTextOfLatestToast());

        // Idling lets any posted work run before the test checks that nothing was sent. The screen
        // stays open, and the server still holds the original nickname and its single photo.
        shadowOf(edit.getMainLooper()).idle();
        assertFalse(edit.isFinishing());
        assertEquals("Lin", server.user(server.userId(token)).nickname);
        assertEquals(1, server.user(server.userId(token)).photo.size());
    }
}
