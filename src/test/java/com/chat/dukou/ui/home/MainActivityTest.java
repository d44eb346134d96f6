/*
 * Covers the main screen's start-up side effects. The first test feeds a GPS fix to the location
 * manager shadow before startMain. It checks the recommend page's city title, the stored city and
 * the adcode header, walks the tabs against the view pager's page, and waits for the push
 * registration id and chat account to reach the server. The second test follows the push service
 * started at app launch to its broadcast, reads the registration id from it, and checks that the
 * main screen sends that id.
 */
package com.chat.dukou.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.chat.dukou.R;
import com.chat.dukou.receiver.JPushReceiver;
import com.chat.dukou.service.JPushService;
import com.hyphenate.chat.ChatClient;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.ui.home.RecommendFragment;
import cn.jpush.android.api.JPushInterface;

public class MainActivityTest extends HomeTestBase {

    /**
     * J07: the four tabs switch the pages; the device location (Chaoyang, Beijing) becomes the
     * city of the list; the push registration id is sent; the unknown chat account is created,
     * signed in and sent by setEasemob.
     */
    @Test
    public void tabsLocationAndChatSignIn() {
        // Granted before startMain so the permission answer built there reports location as
        // granted.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9215);
        fix.setLongitude(116.4431);
        fix.setTime(System.currentTimeMillis());
        // The simulated fix becomes the location the app reads once the main screen starts.
        shadowOf(manager).simulateLocation(fix);
        MainActivity main = startMain();

        RecommendFragment recommend = recommend(main);
        TextView cityTitle = (TextView) recommend.titleBar.getItemView(R.id.title_navigation);
        // The title fills in after the location lookup finishes, so it is polled.
        waitUntil(() -> "北京市".contentEquals(cityTitle.getText()));
        assertEquals(110100, prefs().getCityInfo().getId());
        waitUntil(() -> "110100".equals(server.lastHeader("getRecommendUserList", "adcode")));

        // Holds pairs of tab id and expected page index; the loop steps by 2 and ends on home so
        // the list page is current again.
        int[] pages = {R.id.tab_find, 1, R.id.tab_message, 2, R.id.tab_mine, 3, R.id.tab_home, 0};
        for (int i = 0; i < pages.length; i += 2) {
            main.findViewById(pages[i]).performClick();
            assertEquals(pages[i + 1], main.binding.viewPager.getCurrentItem());
        }

        int me = prefs().getUserInfo().getId();
        // Compares with the id the push library reports locally, so the check holds for whatever
        // id is generated.
        waitUntil(() -> JPushInterface.getRegistrationID(app()).equals(server.user(me).registration_id));
        waitUntil(() -> server.user(me).easemob != null);
        // The chat account name is the user's id as text.
        assertEquals(String.valueOf(me), server.user(me).easemob);
        assertTrue(ChatClient.getInstance().isLoggedInBefore());
    }

    /**
     * J28: the app starts the declared JPush service, which announces the registration id to the
     * declared receiver, and the main screen sends that id by setRegistrationId.
     */
    @Test
    public void pushRegistrationReachesServer() {
        // The push service must already have been started by the app's launch, before any screen
        // in this test.
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(JPushService.class.getName(), service.getComponent().getClassName());
        // Exactly one service resolves for the intent, so the manifest declares it.
        assertEquals(1, app().getPackageManager().queryIntentServices(service, 0).size());
        // Runs the service's create and one start command so it announces a registration id.
        Robolectric.buildService(JPushService.class, service).create().startCommand(0, 1);
        Intent announced = shadowOf(app()).getBroadcastIntents().get(0);
        // The broadcast must resolve to JPushReceiver in the manifest.
        assertEquals(JPushReceiver.class.getName(), app().getPackageManager()
                .queryBroadcastReceivers(announced, 0).get(0).activityInfo.name);
        // The id read here is the one later expected on the server, tying the broadcast to
        // setRegistrationId.
        String registrationId = announced.getStringExtra("cn.jpush.android.REGISTRATION_ID");

        startMain();
        int me = prefs().getUserInfo().getId();
        waitUntil(() -> registrationId.equals(server.user(me).registration_id));
    }
}
