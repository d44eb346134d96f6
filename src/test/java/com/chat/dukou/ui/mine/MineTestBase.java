/*
 * Shared helpers for the mine-screen tests: signing in and waiting for the stored config, hosting
 * the mine tab, finding the dialog that is showing, answering the picture picker with a real PNG,
 * and laying out a list row so its view holder exists. Each helper blocks with waitUntil until its
 * condition holds, so callers can act on the result straight away. pickPicture expects the screen
 * to have opened the picker first, and row expects the list to get an adapter.
 */
package com.chat.dukou.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import com.chat.dukou.AppTestBase;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import app.data.api.ApiRepository;
import app.ui.home.MineFragment;

/**
 * The mine screens' tests: a signed-in user with the server's config stored, as MainActivity leaves
 * them, and the mine tab hosted in a plain activity (MainActivity's pager holds it in the app).
 */
public abstract class MineTestBase extends AppTestBase {

    /** Signs in and stores the server's config, as MainActivity does on start. */
    public static String signInWithConfig(int gender, String nickname) {
        String token = signIn(gender, nickname);
        // Observing forever keeps the config stream active without a lifecycle owner, and each
        // value it emits is written to prefs. The wait below returns once the first value has been
        // stored.
        ApiRepository.getInstance(app()).getConfig().observeForever(prefs()::setConfigInfo);
        waitUntil(() -> prefs().getConfigInfo() != null);
        return token;
    }

    /** The mine tab in a running activity. */
    public static MineFragment mineTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment fragment = MineFragment.newInstance();
        // commitNow runs the transaction synchronously, so the fragment has its view when this
        // method returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The content of the dialog (a BaseDialog) the screen shows last. */
    public static View dialog(FragmentActivity screen) {
        // A one-slot array lets the lambda record the match, because a local that a lambda
        // captures must be effectively final.
        DialogFragment[] dialog = new DialogFragment[1];
        waitUntil(() -> {
            for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
                // The loop keeps overwriting the slot, so if several dialogs are showing, the last
                // one in the manager's list wins. A dialog fragment whose dialog is null or not
                // showing is skipped.
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                        && ((DialogFragment) fragment).getDialog().isShowing()) {
                    dialog[0] = (DialogFragment) fragment;
                }
            }
            return dialog[0] != null;
        });
        return dialog[0].getDialog().getWindow().getDecorView();
    }

    /**
     * Answers the picture picker the screen opened (request 188) with one picture, as the picker
     * does once the user has chosen and it has compressed the picture.
     */
    public static void pickPicture(Activity screen) throws IOException {
        ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
        // The result below is delivered against this intent, so a different request code means the
        // screen did not open the picker.
        assertEquals(188, opened.requestCode);
        // nanoTime in the name keeps the files from several picks in one test apart.
        File file = new File(app().getFilesDir(), "picked" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 64 by 64 PNG is written, so code that decodes or uploads the path finds a
            // readable image.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        // Both paths point at the same file and the compressed flag is set, so code that reads
        // either the original or the compressed path gets the picture.
        media.setCompressed(true);
        shadowOf(screen).receiveResult(opened.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    /** The row at this position of a list, laid out as on a screen. */
    public static View row(RecyclerView list, int position) {
        // Waits until the adapter exists and holds more than position items. For example, position
        // 2 needs at least 3 items.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // Measuring and laying out at a fixed 1080 by 1920 makes the list bind holders for the
        // rows in that area. Without this, findViewHolderForAdapterPosition finds no holder, and a
        // row beyond that area still has none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
