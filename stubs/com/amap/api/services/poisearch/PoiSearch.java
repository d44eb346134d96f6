// Stand-in for AMap's search SDK class com.amap.api.services.poisearch.PoiSearch (the real SDK is
// not served and asks AMap's online service): keyword search, by city when one is given, in pages,
// over the places of the stand-ins' data file (com/amap/api/places.json). The answer comes on the
// main thread with code 1000 (AMap's success code).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.PlaceData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** What to search: a keyword, a type (category) and a city (name, adcode or city code). */
    public static class Query {
        private final String query;
        private final String ctgr;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;
        private boolean cityLimit;

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.ctgr = ctgr;
            this.city = city;
        }

        /** Sub-places are not in the data, so there is nothing to add for them. */
        public void requireSubPois(boolean requireSubPois) {
        }

        /** With a city given, true keeps the results to that city; false lists it first. */
        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        /** Sorting by distance needs a search centre, which this query has no way to carry. */
        public void setDistanceSort(boolean distanceSort) {
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Pages count from 1. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    private static final int CODE_SUCCESS = 1000;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "amap-poisearch");
        t.setDaemon(true);
        return t;
    });

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Searches, with the query as it is now, off the main thread; answers on the main thread. */
    public void searchPOIAsyn() {
        Query asked = new Query(query.query, query.ctgr, query.city);
        asked.setPageSize(query.pageSize);
        asked.setPageNum(query.pageNum);
        asked.setCityLimit(query.cityLimit);
        EXECUTOR.execute(() -> {
            PoiResult result = new PoiResult(search(asked));
            mainHandler.post(() -> {
                if (listener != null) {
                    // rCode is always 1000 here, even for an empty page; the real SDK passes its
                    // error codes in rCode when a search fails.
                    listener.onPoiSearched(result, CODE_SUCCESS);
                }
            });
        });
    }

    private static ArrayList<PoiItem> search(Query query) {
        String keyword = query.query == null ? "" : query.query.trim().toLowerCase(Locale.ROOT);
        List<PoiItem> inCity = new ArrayList<>();
        List<PoiItem> elsewhere = new ArrayList<>();
        for (PlaceData.Place place : PlaceData.places()) {
            PoiItem item = place.item;
            boolean matches = keyword.isEmpty()
                    || item.getTitle().toLowerCase(Locale.ROOT).contains(keyword)
                    || item.getSnippet().toLowerCase(Locale.ROOT).contains(keyword)
                    || place.typeName.contains(keyword);
            if (!matches || (!TextUtils.isEmpty(query.ctgr) && !place.typeName.contains(query.ctgr)
                    && !item.getTypeCode().equals(query.ctgr))) {
                continue;
            }
            if (TextUtils.isEmpty(query.city) || inCity(place.region, query.city)) {
                inCity.add(item);
            } else if (!query.cityLimit) {
                elsewhere.add(item);
            }
        }
        inCity.addAll(elsewhere);
        ArrayList<PoiItem> page = new ArrayList<>();
        int size = Math.max(1, query.pageSize);
        int from = (Math.max(1, query.pageNum) - 1) * size;
        for (int i = from; i < inCity.size() && i < from + size; i++) {
            page.add(inCity.get(i));
        }
        return page;
    }

    private static boolean inCity(PlaceData.Region region, String city) {
        return region != null && (city.equals(region.city) || city.equals(region.citycode)
                || city.equals(region.adcode) || region.city.startsWith(city));
    }
}
