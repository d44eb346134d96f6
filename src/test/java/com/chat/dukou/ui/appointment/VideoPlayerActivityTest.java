/*
 * Publishes an appointment whose video the server stores under files/video/<id>.mp4 and registers
 * that URL with Robolectric's media player shadow. It then taps the list row's image and follows
 * the player screen to playback and back. The AppointmentSessions helpers (publish, session,
 * firstRow, appointmentTab) set up the list, and AppTestBase's next, waitUntil and tap drive it.
 */
package com.chat.dukou.ui.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;

import com.chat.dukou.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import cn.jzvd.JZMediaSystem;

/**
 * J15: an appointment's video, tapped in the list, plays from the storage domain.
 */
public class VideoPlayerActivityTest extends AppointmentSessions {

    @Test
    public void listVideoPlaysItsUrl() {
        int id = publish(publisher(), "看我的视频", 0, 0);
        // The file must exist on the server under the same path that is later set as the
        // appointment's video.
        server.putFile("video/" + id + ".mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        server.setAppointmentVideo(id, "video/" + id + ".mp4");
        String url = server.rootUrl() + "files/video/" + id + ".mp4";
        // Without MediaInfo registered for this exact data source, ShadowMediaPlayer has no media
        // for it; here it gets a 15000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(15000, 0));
        session(2, 1, 0);

        firstRow(appointmentTab(), R.id.iv_image).performClick();
        VideoPlayerActivity player = next(VideoPlayerActivity.class);
        assertEquals(url, player.videoUrl);
        // The player prepares once its texture has a surface, which the display gives on a device.
        player.binding.videoPlayer.textureView.getSurfaceTextureListener()
                .onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 240);
        JZMediaSystem media = (JZMediaSystem) player.binding.videoPlayer.mediaInterface;
        // Preparation and start happen off the test's call, so it polls until the player exists
        // and reports playing.
        waitUntil(() -> media.mediaPlayer != null && media.mediaPlayer.isPlaying());
        MediaPlayer playing = media.mediaPlayer;
        // Reads the data source the shadow recorded, so this checks the URL actually handed to
        // MediaPlayer and not just the activity's field.
        assertEquals(DataSource.toDataSource(url), shadowOf(playing).getDataSource());

        tap(player.findViewById(R.id.back_iv));
        assertTrue(player.isFinishing());
    }
}
