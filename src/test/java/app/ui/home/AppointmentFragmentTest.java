/*
 * Tests the appointment tab against the test server. Each test publishes appointments through the
 * server's API, opens a session for a user with chosen traits, shows the tab and acts on its first
 * row or its posters. Results are checked where they land: in the server's recorded request
 * parameters, toasts, dialogs and the next activity started. The gate tests also confirm that no
 * refused user left an application on the server.
 */
package app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.chat.dukou.R;
import com.chat.dukou.ui.appointment.AppointmentDetActivity;
import com.chat.dukou.ui.appointment.AppointmentSessions;
import com.chat.dukou.ui.appointment.ReportActivity;
import com.chat.dukou.ui.home.WebGeneralActivity;
import com.chat.dukou.ui.mine.MemberActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * J12: the appointment tab (posters, the paged list, a row's detail, the join through the grade
 * gate, the more menu).
 */
public class AppointmentFragmentTest extends AppointmentSessions {

    @Test
    public void listPagesTheServersOpenAppointments() {
        String publisher = publisher();
        // Eleven appointments are one more than the first page holds, so a second page has to be
        // fetched.
        for (int i = 1; i <= 11; i++) {
            publish(publisher, "分页" + i, 0, 0);
        }
        // The server's own total is read before the tab loads, because the server may hold more
        // open appointments than these eleven, and two pages show at most 20.
        int total = post(publisher, "getAppointmentList", "page=1").getAsJsonObject("data").get("total").getAsInt();
        session(2, 1, 0);
        AppointmentFragment tab = appointmentTab();
        // The first page holds ten rows, newest first, so the last title published is row 0.
        assertEquals(10, tab.adapter.getData().size());
        assertEquals("分页11", tab.adapter.getItem(0).getTitle());

        tab.binding.listView.refreshLayout.autoLoadMore();
        // Idling the main looper for a second lets the triggered load run before the test waits
        // for the rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil(() -> tab.adapter.getData().size() == Math.min(total, 20));
        // Row 10, the first row of page two, is the oldest of the eleven, and the server must have
        // been asked for page 2.
        assertEquals("分页1", tab.adapter.getItem(10).getTitle());
        assertEquals("2", server.lastParams("getAppointmentList").get("page"));
    }

    @Test
    public void rowShowsTheAppointmentAndItsApplicantsAndJoinsFromThere() {
        String publisher = publisher();
        int id = publish(publisher, "周六看电影", 0, 0);
        String applicant = publisher();
        post(applicant, "joinAppointment", "id=" + id);
        // The publisher handles the application before the tab opens, so the detail page has an
        // applicant to show.
        post(publisher, "handleJoinAppointment", "id=" + id + "&user_id=" + server.userId(applicant) + "&status=2");
        session(2, 1, 0);
        AppointmentFragment tab = appointmentTab();

        ((View) firstRow(tab, R.id.title_tv_main).getParent()).performClick();
        AppointmentDetActivity detail = next(AppointmentDetActivity.class);
        waitUntil(() -> detail.binding.nameText.getText().length() > 0);
        // The test also waits for the avatar, so the texts below are read only after the detail
        // page has fully bound.
        waitUntil(() -> showsStoredPicture(detail.binding.avatarImage));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.valueOf(id), server.lastParams("getAppointment").get("id"));
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(java.util.List.of("周六看电影", "大家AA",
                "看电影", "三里屯太古里", "不限名额", server.user(server.userId(publisher)).nickname, "已有 1 人报名")));

        // Joining from the detail page sends joinAppointment with this appointment's id.
        withText(detail, "报名").performClick();
        waitForToast("申请成功！请耐心等待审核！");
        assertEquals(String.valueOf(id), server.lastParams("joinAppointment").get("id"));
    }

    @Test
    public void joinPassesTheGateAndApplies() {
        int id = publish(publisher(), "只约男生", 1, 2);
        // This session passes every check that the refusals below vary, so the join request
        // reaches the server.
        session(1, 1, 2);
        firstRow(appointmentTab(), R.id.tv_vote).performClick();
        waitForToast("申请成功！请耐心等待审核！");
        assertEquals(String.valueOf(id), server.lastParams("joinAppointment").get("id"));
    }

    @Test
    public void gateRefusesTheUnverifiedAndTheOtherGender() {
        publish(publisher(), "不限性别", 0, 0);
        // A second argument of 0 stops the user at the verification dialog.
        String unverified = session(1, 0, 0);
        firstRow(appointmentTab(), R.id.tv_vote).performClick();
        assertNotNull(find(dialog(), "您还未实名认证"));

        publish(publisher(), "只约男生", 1, 0);
        // A gender mismatch is refused with a toast rather than a dialog.
        String woman = session(2, 1, 0);
        firstRow(appointmentTab(), R.id.tv_vote).performClick();
        assertEquals("仅限男性用户！", ShadowToast.getTextOfLatestToast());

        publish(publisher(), "只约女生", 2, 0);
        String man = session(1, 1, 2);
        firstRow(appointmentTab(), R.id.tv_vote).performClick();
        assertEquals("仅限女性用户！", ShadowToast.getTextOfLatestToast());
        // Every refusal must stop before any request is made, so none of the three users has an
        // application.
        assertEquals(0, applications(unverified) + applications(woman) + applications(man));
    }

    @Test
    public void gateAsksForThePlanLevelTheAppointmentNeeds() {
        publish(publisher(), "黄金起", 1, 1);
        String withoutPlan = session(1, 1, 0);
        firstRow(appointmentTab(), R.id.tv_vote).performClick();
        // The dialog's open button leads to the membership screen.
        dialog().findViewById(R.id.open_tv).performClick();
        assertEquals(MemberActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        publish(publisher(), "铂金起", 1, 2);
        String alsoWithoutPlan = session(1, 1, 0);
        firstRow(appointmentTab(), R.id.tv_vote).performClick();
        assertNotNull(find(dialog(), "您会员等级未达到约局要求等级"));

        publish(publisher(), "铂金起", 1, 2);
        // A plan below the required level is refused with the same dialog as having no plan at
        // all.
        String gold = session(1, 1, 1);
        firstRow(appointmentTab(), R.id.tv_vote).performClick();
        assertNotNull(find(dialog(), "您会员等级未达到约局要求等级"));

        // a running plan the config no longer lists has no level to compare
        publish(publisher(), "铂金起", 1, 2);
        String retiredPlan = session(1, 1, 7);
        firstRow(appointmentTab(), R.id.tv_vote).performClick();
        assertNotNull(find(dialog(), "您会员等级未达到约局要求等级"));
        // None of the four refused users may have applied.
        assertEquals(0, applications(withoutPlan) + applications(alsoWithoutPlan) + applications(gold)
                + applications(retiredPlan));
    }

    @Test
    public void postersOpenTheirPageInAppOrInTheBrowser() {
        session(2, 1, 0);
        AppointmentFragment tab = appointmentTab();
        // The banner's first child is its ViewPager, whose page views appear only after the
        // posters load.
        ViewPager pages = (ViewPager) tab.banner.getChildAt(0);
        waitUntil(() -> pages.getChildCount() > 0);
        pages.getChildAt(0).performClick();
        WebGeneralActivity web = next(WebGeneralActivity.class);
        // The first poster opens in the in-app web screen at an article address on the server.
        assertEquals(server.rootUrl() + "article/201", web.binding.webView.getUrl());

        // Moving to page 1 and idling lets the pager settle before the second poster is clicked.
        pages.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        pages.getChildAt(1).performClick();
        // The second poster goes to the system browser through an ACTION_VIEW intent instead.
        Intent browser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.rootUrl() + "article/103", browser.getDataString());
    }

    @Test
    public void moreMenuReportsThePublisher() {
        String publisher = publisher();
        publish(publisher, "有人同行吗", 0, 0);
        session(2, 1, 0);
        // Clicking the poster_item view opens the row's more menu as a popup window.
        firstRow(appointmentTab(), R.id.poster_item).performClick();
        View menu = shadowOf(app()).getLatestPopupWindow().getContentView();
        View row = ((ViewGroup) menu).getChildAt(0);
        // The menu row must show its icon as well as act on a click.
        assertNotNull(((ImageView) row.findViewById(R.id.popup_icon)).getDrawable());
        row.performClick();
        Intent report = shadowOf(app()).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // The report screen receives the publisher's id as an extra, and a missing extra would
        // read as 0.
        assertEquals(server.userId(publisher), report.getIntExtra(ReportActivity.EXTRA_USER_ID, 0));
    }
}
