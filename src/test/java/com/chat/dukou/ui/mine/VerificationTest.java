/*
 * Tests real-name verification in two ways. The first test calls GradeUtils.checkVerified on an
 * unverified screen, which returns false and shows the verify dialog. Cancelling that dialog must
 * leave no loading view. In the second dialog, the verify button runs face verification until both
 * the server and the stored user show verify 1, and after that the check passes. The second test
 * uploads a picked picture on VerifiedActivity once it has its upload token, and submitting
 * finishes the screen with the user verified.
 */
package com.chat.dukou.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.chat.dukou.R;
import com.chat.dukou.util.GradeUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * J23: real-name verification from a feature gate's verify dialog, through the server's face
 * verification sign and the face service; and by photo on VerifiedActivity.
 */
public class VerificationTest extends MineTestBase {

    @Test
    public void verifyDialogRunsFaceVerification() {
        String token = signInWithConfig(1, "Lin");
        InviteCodeActivity screen = Robolectric.buildActivity(InviteCodeActivity.class).setup().get();
        assertFalse(GradeUtils.checkVerified(screen, screen.getSupportFragmentManager()));
        // Waits for the dialog to show before the test cancels it.
        dialog(screen);
        ShadowDialog.getLatestDialog().cancel();
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Cancelling leaves no spinner behind.
        assertEquals(View.GONE, screen.loadingView.getVisibility());
        assertFalse(GradeUtils.checkVerified(screen, screen.getSupportFragmentManager()));
        dialog(screen).findViewById(R.id.verify_tv).performClick();
        // The server records the verification, and the stored user is updated to match.
        waitUntil(() -> server.user(server.userId(token)).verify == 1);
        assertEquals(1, prefs().getUserInfo().getVerify());
        assertEquals(View.GONE, screen.loadingView.getVisibility());
        assertTrue(GradeUtils.checkVerified(screen, screen.getSupportFragmentManager()));
    }

    @Test
    public void verifiedByUploadedPhoto() throws Exception {
        String token = signInWithConfig(2, "Mei");
        VerifiedActivity verified = Robolectric.buildActivity(VerifiedActivity.class).setup().get();
        waitUntil(() -> verified.uploadToken != null);
        verified.findViewById(R.id.imag_avatar_image).performClick();
        pickPicture(verified);
        // The submit button is pressed only after the upload has set the image in the view model.
        waitUntil(() -> verified.viewModel.verifyImage != null);
        verified.findViewById(R.id.btn_verify).performClick();
        waitUntil(verified::isFinishing);
        assertEquals(1, server.user(server.userId(token)).verify);
        assertEquals(1, prefs().getUserInfo().getVerify());
    }
}
