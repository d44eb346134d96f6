package com.chat.dukou.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.dukou.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.ui.home.MineFragment;
import standin.server.Model.User;

/**
 * J22: the own profile shown, edited through every field and saved, and shown changed.
 */
public class PersonalInfoTest extends MineTestBase {

    public static void input(PersonalInfoEditActivity edit, int row, String text) {
        edit.findViewById(row).performClick();
        View dialog = dialog(edit);
        ((EditText) dialog.findViewById(R.id.input_view)).setText(text);
        dialog.findViewById(R.id.confirm_tv).performClick();
    }

    @Test
    public void profileEditedAndSaved() throws Exception {
        String token = signInWithConfig(2, "Mei");
        MineFragment mine = mineTab();
        waitUntil(() -> "Mei".contentEquals(mine.binding.incomeText.getText()));
        mine.binding.avatarImage.performClick();
        PersonalInfoActivity info = next(PersonalInfoActivity.class);
        System.out.println(texts(info.getWindow().getDecorView()));

        info.titleBar.getItemView(R.id.ab_menu_edit).performClick();
        Intent editIntent = shadowOf(app()).peekNextStartedActivity();
        PersonalInfoEditActivity edit = next(PersonalInfoEditActivity.class);
        input(edit, R.id.bio_view, "Mei Li");
        input(edit, R.id.level_view, "165");
        input(edit, R.id.school_view, "50");
        input(edit, R.id.gender_view, "mei_wx");

        edit.findViewById(R.id.sign_view).performClick();
        RecyclerView professions = dialog(edit).findViewById(R.id.recyclerview);
        professions.measure(0, 0);
        professions.layout(0, 0, 1000, 2000);
        professions.findViewHolderForAdapterPosition(2).itemView.performClick();

        edit.findViewById(R.id.birthday_view).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1996, 2, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        edit.findViewById(R.id.email_view).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        edit.binding.tagLayout.getChildAt(3).performClick();
        edit.findViewById(R.id.photo_view2).performClick();
        pickPicture(edit);
        waitUntil(() -> edit.photos.size() == 2);

        edit.titleBar.getItemView(R.id.tv_func).performClick();
        waitUntil(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        User user = server.user(server.userId(token));
        System.out.println(new com.google.gson.Gson().toJson(user));
        shadowOf(info).receiveResult(editIntent, Activity.RESULT_OK, new Intent());
        System.out.println(texts(info.getWindow().getDecorView()));
    }
}
