/*
 * Tests both tabs of the my-appointments screen. The test sets up data on the server through post
 * calls made under different session tokens, then drives the screen and reads the server state
 * back. The first test publishes an appointment, has another user apply and answers the
 * application, then opens the detail, checks the applicant's name, avatar and profile link, and
 * cancels. The second test applies to someone else's appointment, switches tabs and quits. tab()
 * idles the main looper so the pager has added its fragments before they are read by index.
 */
package com.chat.dukou.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.chat.dukou.R;
import com.chat.dukou.ui.appointment.AppointmentSessions;
import com.chat.dukou.ui.recommend.RecommendDetActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.ui.appointment.MyAppointmentFragment;

/**
 * J16: my appointments, the ones I published (with their accepted applicants, cancelled from the
 * detail) and the ones I applied to (quit from the detail).
 */
public class MyAppointmentActivityTest extends AppointmentSessions {

    @Test
    public void initiatedTabShowsMineWithApplicantsAndCancels() {
        String me = session(2, 1, 0);
        int id = publish(me, "我发起的局", 0, 0);
        String applicant = publisher();
        post(applicant, "joinAppointment", "id=" + id);
        // The publisher answers the application with status=2, and after that the detail lists
        // exactly this one applicant, as the wait below expects.
        post(me, "handleJoinAppointment", "id=" + id + "&user_id=" + server.userId(applicant) + "&status=2");

        MyAppointmentActivity mine = Robolectric.buildActivity(MyAppointmentActivity.class).setup().get();
        MyAppointmentFragment initiated = tab(mine, 0);
        // The row is clicked only after the list has loaded its one appointment, because its view
        // holder exists only once the data has arrived.
        waitUntil(() -> initiated.initiatedAdapter.getData().size() == 1);
        assertTrue(texts(initiated.getView()).contains("我发起的局"));
        initiated.binding.listView.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();

        MAInitiatedDetActivity detail = next(MAInitiatedDetActivity.class);
        waitUntil(() -> detail.joinAdapter.getData().size() == 1);
        // Idling the main looper lets posted UI work, such as binding the applicant row, finish
        // before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(detail.getWindow().getDecorView()).contains(server.user(server.userId(applicant)).nickname));
        waitUntil(() -> showsStoredPicture((ImageView) detail.joinAdapter.getViewByPosition(0, R.id.avatar_iv)));
        detail.joinAdapter.getViewByPosition(0, R.id.avatar_iv).performClick();
        // Clicking the avatar starts the profile screen and passes the applicant's id in the
        // userId extra.
        Intent profile = shadowOf(app()).getNextStartedActivity();
        assertEquals(RecommendDetActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(server.userId(applicant), profile.getIntExtra("userId", 0));

        tap(withText(detail, "取消约局"));
        waitForToast("取消约局成功！");
        assertTrue(detail.isFinishing());
        // After the cancel, the server reports the appointment's status as 0.
        assertEquals(0, appointment(me, id).get("status").getAsInt());
    }

    @Test
    public void participatedTabShowsMyApplicationAndQuits() {
        String me = session(2, 1, 0);
        int id = publish(publisher(), "我报名的局", 0, 0);
        post(me, "joinAppointment", "id=" + id);

        MyAppointmentActivity mine = Robolectric.buildActivity(MyAppointmentActivity.class).setup().get();
        tap(withText(mine, "我参与的"));
        // Tapping the tab label moves the pager to page 1, the participated tab.
        assertEquals(1, mine.binding.pager.getCurrentItem());
        MyAppointmentFragment participated = tab(mine, 1);
        waitUntil(() -> participated.participateAdapter.getData().size() == 1);
        assertTrue(texts(participated.getView()).containsAll(java.util.List.of("我报名的局", "待审核")));
        participated.binding.listView.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();

        MAParticipateDetActivity detail = next(MAParticipateDetActivity.class);
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(java.util.List.of("我报名的局", "待审核")));
        waitUntil(() -> showsStoredPicture(detail.binding.avatarImage));
        tap(withText(detail, "取消报名"));
        waitForToast("取消报名成功！");
        assertTrue(detail.isFinishing());
        JsonObject application = post(me, "getJoinAppointmentList", "page=1").getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        // Quitting leaves the application in the server's list with status 0. It is not removed.
        assertEquals(0, application.get("status").getAsInt());
    }

    /**
     * Reads the tab by its index in the fragment manager, which relies on the fragments being
     * added in tab order. Idling first lets the pager attach them.
     */
    static MyAppointmentFragment tab(MyAppointmentActivity mine, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return (MyAppointmentFragment) mine.getSupportFragmentManager().getFragments().get(position);
    }

    /**
     * Unwraps the data object of the getAppointment answer for this token.
     */
    static JsonObject appointment(String token, int id) {
        return post(token, "getAppointment", "id=" + id).getAsJsonObject("data");
    }
}
