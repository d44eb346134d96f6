/*
 * Drives the home screen's filter drawer and city picker and checks what the server's
 * getRecommendUserList receives. Each test starts from HomeTestBase.startMain and changes values
 * through the drawer's seek bar, its switches or the city list. It then waits until the server
 * records a request with the expected params and adcode header. pickCity builds CityActivity from
 * the intent the main screen started for a result and feeds the result back. settle advances the
 * drawer's slide by hand.
 */
package com.chat.dukou.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.chat.dukou.R;
import com.chat.dukou.data.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.ui.home.RecommendFragment;

/**
 * J08: the filter drawer and the city list reload the recommended people.
 */
public class FilterTest extends HomeTestBase {

    /**
     * Drawer: ages 20-30, a city found by its initials, verified only -> the list reloads with
     * those values (the city's id travels in the adcode header).
     */
    @Test
    public void drawerWithChosenCityReloadsList() {
        MainActivity main = startMain();
        RecommendFragment recommend = recommend(main);
        recommend.titleBar.getItemView(R.id.title_menu).performClick();
        // The drawer only reports open after its slide has been stepped to its end.
        settle(main);
        assertTrue(main.binding.drawerLayout.isDrawerOpen(Gravity.LEFT));
        main.binding.seekBar.setRange(20, 30);
        assertEquals("年龄 20-30岁", main.binding.titleText.getText().toString());

        main.findViewById(R.id.city_layout).performClick();
        // "cd" matches by initials, so this also exercises initials search through the main
        // screen's picker.
        pickCity(main, "cd", "成都市");
        assertEquals("成都市", main.binding.headerText.getText().toString());
        // The apply tap waits until push_switch is visible, the switch state that the later verify
        // value of 1 is checked against.
        waitUntil(() -> main.findViewById(R.id.push_switch).getVisibility() == View.VISIBLE);

        main.findViewById(R.id.apply_filter).performClick();
        // Polling on the adcode header rather than on any request makes sure the request inspected
        // is the reload after the city choice, not the initial load.
        waitUntil(() -> "510100".equals(server.lastHeader("getRecommendUserList", "adcode")));
        Map<String, String> sent = server.lastParams("getRecommendUserList");
        assertEquals("20", sent.get("minAge"));
        assertEquals("30", sent.get("maxAge"));
        assertEquals("1", sent.get("verify"));
        // The list is checked by nickname only after the request, since the adapter refreshes when
        // the response arrives.
        waitUntil(() -> names(main).equals(List.of("唐甜")));
        // Settles again so the closing slide finishes before the drawer is checked as hidden.
        settle(main);
        assertFalse(main.binding.drawerLayout.isDrawerVisible(Gravity.LEFT));
        assertEquals("成都市", ((TextView) recommend.titleBar.getItemView(R.id.title_navigation)).getText().toString());
    }

    /**
     * The values sent: the bar's top (50, titled "50 and over") is sent widened to 100, and with
     * the verified switch off no verify field is sent.
     */
    @Test
    public void topAgeAndVerifiedOff() {
        MainActivity main = startMain();
        recommend(main).titleBar.getItemView(R.id.title_menu).performClick();
        // 50 is the bar's top, which the title shows as the open-ended bracket.
        main.binding.seekBar.setRange(25, 50);
        assertEquals("年龄 25-50岁以上", main.binding.titleText.getText().toString());
        // Clicking the off view turns verification off; vibrate_switch becoming visible shows the
        // toggle took effect.
        main.findViewById(R.id.vibrate_switch_off).performClick();
        waitUntil(() -> main.findViewById(R.id.vibrate_switch).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.apply_filter).performClick();

        // Waits until the latest request carries minAge 25, the value this apply sets, to pick out
        // this reload.
        waitUntil(() -> "25".equals(server.lastParams("getRecommendUserList").get("minAge")));
        // The top value 50 is sent widened to 100.
        assertEquals("100", server.lastParams("getRecommendUserList").get("maxAge"));
        assertNull(server.lastParams("getRecommendUserList").get("verify"));
    }

    /**
     * The city in the list's title bar: the chosen city comes back to the main screen, which
     * reloads the list for it.
     */
    @Test
    public void titleCityReloadsList() {
        MainActivity main = startMain();
        // The title's city item makes the main screen start the city list for a result, which
        // pickCity then answers.
        recommend(main).titleBar.getItemView(R.id.title_navigation_item).performClick();
        pickCity(main, "深圳", "深圳市");
        waitUntil(() -> "440300".equals(server.lastHeader("getRecommendUserList", "adcode")));
        waitUntil(() -> names(main).equals(List.of("张一帆", "何欣")));
    }

    /**
     * Searches the city list the main screen opened and hands the tapped city back.
     */
    public static void pickCity(MainActivity main, String keyword, String city) {
        // Takes the intent the main screen started for a result; the same intent goes back through
        // receiveResult so Robolectric matches it to its request code.
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        CityActivity cities = Robolectric.buildActivity(CityActivity.class, started.intent).setup().get();
        cities.binding.searchInput.setText(keyword);
        cities.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Results may update after the editor action, so this polls for the row before clicking
        // it.
        waitUntil(() -> find(cities.binding.listView, city) != null);
        find(cities.binding.listView, city).performClick();
        // Tapping a row must set the result and finish; the result intent is then read from the
        // finished activity's shadow.
        assertTrue(cities.isFinishing());
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
    }

    /**
     * Runs the drawer's slide to its end: Robolectric draws no frames, so the frames' scroll
     * steps are taken here.
     */
    public static void settle(MainActivity main) {
        // Runs 40 steps of 16 ms, about 640 ms of virtual time, each followed by computeScroll so
        // the drawer's scroller advances as a drawn frame would move it.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            main.binding.drawerLayout.computeScroll();
        }
    }

    public static List<String> names(MainActivity main) {
        // Reads the recommend page's adapter, the rows as loaded from the last response.
        List<UserInfo> users = recommend(main).binding.refreshList.adapter.getData();
        return users.stream().map(UserInfo::getNickname).collect(Collectors.toList());
    }
}
