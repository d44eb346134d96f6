/*
 * Builds the city screen and drives its search field the way the keyboard's search key does,
 * reading the adapter's list back as names after each query. With 13 cities loaded, the
 * expectations show several rules: matching by part of a name, matching by pinyin initials in
 * either case, no matches for unknown initials, and a blank query restoring the full list.
 */
package com.chat.dukou.ui.home;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;

import com.chat.dukou.AppTestBase;
import com.chat.dukou.data.CityInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.stream.Collectors;

/**
 * CityActivity's search over the cities of the area assets: by part of the name, or by the
 * name's pinyin initials in either case; an empty search lists every city.
 */
public class CityActivityTest extends AppTestBase {

    @Test
    public void searchByNameAndInitials() {
        CityActivity cities = Robolectric.buildActivity(CityActivity.class).setup().get();
        assertEquals(13, cities.adapter.getData().size());
        assertEquals(List.of("苏州市", "杭州市", "广州市"), search(cities, "州"));
        assertEquals(List.of("苏州市", "深圳市"), search(cities, "sz"));
        assertEquals(List.of("重庆市"), search(cities, "CQ"));
        assertEquals(List.of(), search(cities, "xyz"));
        assertEquals(13, search(cities, " ").size());
    }

    /**
     * Setting the text is followed by the search editor action, which applies the filter before
     * the adapter is read.
     */
    public static List<String> search(CityActivity cities, String keyword) {
        cities.binding.searchInput.setText(keyword);
        cities.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return cities.adapter.getData().stream().map(CityInfo::getName).collect(Collectors.toList());
    }
}
