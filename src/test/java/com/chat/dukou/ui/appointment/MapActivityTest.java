/*
 * Covers the map screen opened from the publish screen. The test first waits for the camera's stop
 * to be geocoded into an address. It then runs a keyword search in the search dialog and pulls the
 * list past its twenty results to load another page. Finally it picks the added result and hands
 * the map's answer back to the publish screen, which must take over the result's coordinates,
 * adcode and address.
 */
package com.chat.dukou.ui.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.dukou.R;
import com.chat.dukou.data.MapInfo;
import com.chat.dukou.data.SearchPositionInfo;
import com.chat.dukou.ui.appointment.adapter.SearchPositionAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;


/**
 * J14: the map opened from the publish screen: the camera's stop is geocoded, a keyword search
 * pages its results, and the chosen place goes back with its coordinates.
 */
public class MapActivityTest extends AppointmentSessions {

    /** A finger drawn up the list, as a user pulls it for more. */
    static void swipeUp(View list) {
        // All events share the down time t, and each move comes 10 ms after the one before.
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        // The finger starts on the bottom pixel row and reaches the top in ten equal steps: with a
        // height of 101, y is 100, then 90, 80 and so on down to 0.
        float y = list.getHeight() - 1;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y - i * y / 10, 0));
        }
        // The finger lifts at the top, at 110 ms, after the last move at 100 ms.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, 0, 0));
    }

    @Test
    public void searchPagesAndTheChosenPlaceGoesBack() {
        // A verified woman with no plan, who may publish without paying.
        session(2, 1, 0);
        PublishAppointmentActivity publish = Robolectric.buildActivity(PublishAppointmentActivity.class).setup().get();
        MapActivity map = PublishAppointmentActivityTest.openMap(publish);
        // formatAddress is only set once the camera's stop has been geocoded.
        waitUntil(() -> map.formatAddress != null);
        assertEquals("东城区", map.district);

        tap(withText(map, "搜索地点"));
        // The search opens as a dialog that holds its own results list.
        RecyclerView results = (RecyclerView) dialog().findViewById(R.id.rv_position_search);
        SearchPositionAdapter positions = (SearchPositionAdapter) results.getAdapter();
        ((EditText) dialog().findViewById(R.id.et_search)).setText("服务");
        // Typing starts the search, and a first page holds 20 results.
        waitUntil(() -> positions.getData().size() == 20);
        // Scrolling to the last row and idling puts the list at its end, so the swipe below asks
        // for more.
        results.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();
        swipeUp(results);
        // The second page adds one result.
        waitUntil(() -> positions.getData().size() == 21);
        // The added result differs from the first one, so the second page is not a repeat of the
        // first.
        assertNotEquals(positions.getItem(0).getPoiID(), positions.getItem(20).getPoiID());

        SearchPositionInfo chosen = positions.getItem(20);
        // The list is scrolled so that a view holder exists for position 20 before it is clicked.
        results.scrollToPosition(20);
        shadowOf(Looper.getMainLooper()).idle();
        results.findViewHolderForAdapterPosition(20).itemView.performClick();
        // Choosing a result moves the map, and the new geocoded address must contain the result's
        // name.
        waitUntil(() -> map.formatAddress.contains(chosen.getName()));
        Intent answer = PublishAppointmentActivityTest.returnPlace(publish, map);
        MapInfo place = (MapInfo) answer.getSerializableExtra("mapinfo");
        // Latitude and longitude are compared as strings, because MapInfo holds them as strings.
        assertEquals(String.valueOf(chosen.getmLat()), place.getLat());
        assertEquals(String.valueOf(chosen.getmLon()), place.getLon());
        assertEquals(chosen.getAdcode(), place.getAdCode());
        assertEquals(place.getAddress(), publish.binding.textCount.getText().toString());
        // The publish request keeps the area as the adcode parsed to an int.
        assertEquals(Integer.parseInt(chosen.getAdcode()), publish.publishRequest.getArea());
    }
}
