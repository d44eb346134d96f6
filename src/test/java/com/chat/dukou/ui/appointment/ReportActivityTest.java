/*
 * Opens the report screen for user 10002 as a signed-in user and taps confirm without picking a
 * report type. It then checks that a prompt toast appears, that the server's report count is
 * unchanged and that the screen stays open.
 */
package com.chat.dukou.ui.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.chat.dukou.AppTestBase;
import com.chat.dukou.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * ReportActivity's check: without a chosen type nothing is sent.
 */
public class ReportActivityTest extends AppTestBase {

    @Test
    public void noTypeChosenSendsNothing() {
        signIn(2, "举报人");
        Intent intent = new Intent(app(), ReportActivity.class).putExtra(ReportActivity.EXTRA_USER_ID, 10002);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        // The count is taken before the tap, so the later equality shows the tap added no report
        // to whatever the server already held.
        int reports = server.reports().size();
        report.findViewById(R.id.confirm_tv).performClick();
        waitForToast("请选择举报类型");
        assertEquals(reports, server.reports().size());
        assertFalse(report.isFinishing());
    }
}
