/*
 * Drives the appointment notices screen end to end against the test server. Helpers first build
 * the server state: a published appointment, applicants who joined it, and decisions posted
 * through the API as other users' apps would post them. The test then signs in and reaches the
 * notices through the messages tab. Tab 1 lists applications to the signed-in user's appointments
 * and opens MyAuditDetActivity; tab 0 lists her own applications and opens MyApplyDetActivity.
 * Each test checks both what the detail screens show and the status the server then reports.
 */
package com.chat.dukou.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import com.chat.dukou.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.ui.home.MessageFragment;

/**
 * J20: the appointment notices (from the messages tab): my applications with their status, and
 * the applications to my appointments, which I approve or reject.
 */
public class AppointmentNotifyActivityTest extends MessageTestBase {

    /** An appointment published by this user (a verified woman may publish); returns its id. */
    public static String publish(String token) throws Exception {
        // The start is three days ahead in epoch seconds: at a clock of 1,000,000 s it is
        // 1,000,000 + 259,200 = 1,259,200, so the appointment lies in the future.
        String start = "" + (System.currentTimeMillis() / 1000 + 3 * 86400);
        // The image is the publisher's stored avatar URL, so the request carries a picture the
        // server already holds.
        return post(token, "addAppointment", "title", "周六下午喝咖啡", "image", server.user(server.userId(token)).headimgurl,
                "address", "西湖路1号", "project", "2", "start_time", start, "gender", "0", "number", "2", "cost", "1")
                .getAsJsonObject().get("id").getAsString();
    }

    /** A new verified woman who has applied to the appointment; returns her token. */
    public static String applicant(String appointment, String nickname) throws Exception {
        // The applicant is created verified; post fails the test if the server refuses the join.
        String token = newUser(2, nickname, true);
        post(token, "joinAppointment", "id", appointment);
        return token;
    }

    /** The notices opened from the messages tab, on the given tab. */
    public static AppointmentNotifyActivity openNotices(MessageFragment page, int tab) {
        // The notices entry may not exist until the fragment has laid out its view, so the click
        // waits for it.
        waitUntil(() -> page.getView().findViewById(R.id.fl_appointment_notify) != null);
        page.getView().findViewById(R.id.fl_appointment_notify).performClick();
        AppointmentNotifyActivity notices = next(AppointmentNotifyActivity.class);
        // Any tab other than 0 selects the second tab; the assertion then proves the pager
        // followed the click.
        notices.findViewById(tab == 0 ? R.id.first_tab : R.id.second_tab).performClick();
        assertEquals(tab, notices.binding.pager.getCurrentItem());
        return notices;
    }

    public static MyAuditDetActivity openApplication(AppointmentNotifyActivity notices, String nickname) {
        // Rows load asynchronously, so find is retried until a row with the nickname exists;
        // clickRow climbs from that text to its row.
        waitUntil(() -> find(notices.binding.pager, nickname) != null);
        clickRow(find(notices.binding.pager, nickname));
        return next(MyAuditDetActivity.class);
    }

    /**
     * Reads the status of the first entry on page 1 of the applicant's own join list, so it is
     * meaningful only for an applicant with a single application, as in every call here. The tests
     * expect 2 after approval, 3 after rejection and 0 when a decision failed on a withdrawn
     * application.
     */
    public static int status(String applicantToken) throws Exception {
        return post(applicantToken, "getJoinAppointmentList", "page", "1").getAsJsonObject().getAsJsonArray("data")
                .get(0).getAsJsonObject().get("status").getAsInt();
    }

    @Test
    public void publisherApprovesAndRejectsApplications() throws Exception {
        String me = newUser(2, "林夕", true);
        String appointment = publish(me);
        String first = applicant(appointment, "苏苏");
        String second = applicant(appointment, "晓晓");
        session(me);
        MessageFragment page = showMessages(new ArrayList<>());
        // Two applicants joined, so the badge must read 2; contentEquals compares the CharSequence
        // without converting it.
        waitUntil(() -> "2".contentEquals(page.appointmentBadge.getText()));

        AppointmentNotifyActivity notices = openNotices(page, 1);
        MyAuditDetActivity audit = openApplication(notices, "苏苏");
        assertTrue(texts(audit.getWindow().getDecorView()).containsAll(List.of("周六下午喝咖啡", "喝咖啡", "西湖路1号", "苏苏", "认证女神", "通过", "不通过")));
        waitUntil(() -> showsStoredPicture(audit.binding.avatarImage));
        // Approval must show the toast, switch the subtitle, hide the action text and be stored on
        // the server.
        withText(audit, "通过").performClick();
        waitForToast("审核操作成功！");
        assertEquals("已通过", audit.binding.subtitleText.getText().toString());
        assertEquals(View.GONE, audit.binding.actionText.getVisibility());
        assertEquals(2, status(first));

        // The notices screen stays open underneath, so the second application is opened from it
        // without going back through the messages tab.
        MyAuditDetActivity audit2 = openApplication(notices, "晓晓");
        withText(audit2, "不通过").performClick();
        // No toast is awaited here; the wait is on the subtitle, which after an in-screen
        // rejection reads differently from a rejection made elsewhere (compare
        // auditLabelsFollowTheServer).
        waitUntil(() -> "已拒绝".contentEquals(audit2.binding.subtitleText.getText()));
        assertEquals(3, status(second));
    }

    @Test
    public void myApplicationsShowTheirStatus() throws Exception {
        String lin = newUser(2, "林夕", true);
        String lu = newUser(2, "小鹿", true);
        String passed = publish(lin);
        String refused = publish(lu);
        String me = applicant(passed, "苏苏");
        post(me, "joinAppointment", "id", refused);
        // Each publisher posts her decision directly, 2 approving and 3 rejecting, so the
        // applicant's list holds one of each before she signs in.
        post(lin, "handleJoinAppointment", "id", passed, "user_id", "" + server.userId(me), "status", "2");
        post(lu, "handleJoinAppointment", "id", refused, "user_id", "" + server.userId(me), "status", "3");
        session(me);

        AppointmentNotifyActivity notices = openNotices(showMessages(new ArrayList<>()), 0);
        waitUntil(() -> find(notices.binding.pager, "林夕") != null && find(notices.binding.pager, "小鹿") != null);
        clickRow(find(notices.binding.pager, "林夕"));
        MyApplyDetActivity apply = next(MyApplyDetActivity.class);
        assertTrue(texts(apply.getWindow().getDecorView()).containsAll(List.of("周六下午喝咖啡", "林夕", "认证女神", "已通过")));
        // Approved and rejected applications also differ in the time text's colour, given here as
        // ARGB ints.
        assertEquals(0xFFEA365F, apply.binding.timeText.getCurrentTextColor());
        ImageView avatar = apply.binding.avatarImage;
        waitUntil(() -> showsStoredPicture(avatar));

        clickRow(find(notices.binding.pager, "小鹿"));
        apply = next(MyApplyDetActivity.class);
        assertEquals("未通过", apply.binding.timeText.getText().toString());
        assertEquals(0xFFFF9E6B, apply.binding.timeText.getCurrentTextColor());
    }

    /** Decisions made elsewhere show as labels; a decision on a withdrawn application fails. */
    @Test
    @Config(qualifiers = "h1200dp")
    public void auditLabelsFollowTheServer() throws Exception {
        // The tall screen set by the qualifier gives the list room to lay out all four applicants'
        // rows, which find can reach only once they exist. The applicants are one who withdraws,
        // one rejected, one approved and one left pending.
        String me = newUser(2, "林夕", true);
        String appointment = publish(me);
        post(applicant(appointment, "取消者"), "cancelJoinAppointment", "id", appointment);
        String refused = applicant(appointment, "被拒者");
        post(me, "handleJoinAppointment", "id", appointment, "user_id", "" + server.userId(refused), "status", "3");
        String passed = applicant(appointment, "通过者");
        post(me, "handleJoinAppointment", "id", appointment, "user_id", "" + server.userId(passed), "status", "2");
        String late = applicant(appointment, "反悔者");
        session(me);
        AppointmentNotifyActivity notices = openNotices(showMessages(new ArrayList<>()), 1);

        assertEquals("已取消", openApplication(notices, "取消者").binding.subtitleText.getText().toString());
        assertEquals("不通过", openApplication(notices, "被拒者").binding.subtitleText.getText().toString());
        assertEquals("已通过", openApplication(notices, "通过者").binding.subtitleText.getText().toString());

        // The pending applicant withdraws after her screen has opened, so the screen still offers
        // the actions but the server must refuse the approval.
        MyAuditDetActivity audit = openApplication(notices, "反悔者");
        post(late, "cancelJoinAppointment", "id", appointment);
        withText(audit, "通过").performClick();
        waitForToast("审核操作失败！");
        // A failed decision leaves the actions visible and the server status at 0.
        assertEquals(View.VISIBLE, audit.binding.actionText.getVisibility());
        assertEquals(0, status(late));
    }
}
