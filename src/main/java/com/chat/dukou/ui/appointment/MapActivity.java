/*
 * Lets the user pick a location on an AMap map and returns it to the calling activity as a MapInfo
 * extra. Once the map has loaded, a marker with an info window is placed at the camera target.
 * Each time the camera stops moving, that target is reverse-geocoded, and the result fills the
 * info window's address label and the shared mapInfo fields. The search dialog runs paged POI
 * keyword searches, and tapping a result moves the camera, which starts the same reverse-geocode
 * path. The confirm menu item sends mapInfo back with RESULT_OK and finishes.
 */
package com.chat.dukou.ui.appointment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chat.dukou.App;
import com.chat.dukou.R;
import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.data.MapInfo;
import com.chat.dukou.data.SearchPositionInfo;
import com.chat.dukou.ui.appointment.adapter.SearchPositionAdapter;
import com.chat.dukou.ui.appointment.viewmodel.MapViewModel;
import com.chat.dukou.widget.dialog.ViewConvertListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.databinding2.MapBaseBinding;
import app.search.PoiSearchHandler;
import app.util.AppUtils;
import com.chat.dukou.widget.dialog.BaseDialog;
import com.chat.dukou.widget.dialog.DialogBuilder;
import com.chat.dukou.widget.dialog.DialogViewHolder;
import app.client.core.widget.text.SimpleTextWatcher;
import app.main.common.widget.titlebar.menu.TitleMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图选址
 *
 */
public class MapActivity extends BaseActivity<MapBaseBinding, MapViewModel> {

    /**
     * Reverse-geocodes camera targets; its result listener is set in initMap, and requests are
     * sent from onCameraChangeFinish.
     */
    public GeocodeSearch geocodeSearch;

    /**
     * Filled by the most recent successful reverse geocode; formatAddress holds the address with
     * province, city and district text removed.
     */
    public String formatAddress, adCode, cityCode, province, city, district;
    public double lat, lng;
    /**
     * Obtained from mapView in initMap, so addCenterMarker and moveCameraTo rely on initMap having
     * run.
     */
    public AMap map;
    public MyLocationStyle locationStyle;
    public Marker centerMarker;
    /**
     * Assigned by the info window adapter when the window is built; the geocode callback writes
     * the trimmed address into it.
     */
    public TextView addressView;
    public AMap.InfoWindowAdapter infoWindowAdapter;
    /**
     * Created empty in initMap, overwritten field by field on each successful reverse geocode, and
     * returned as the result on confirm.
     */
    public MapInfo mapInfo;

    /**
     * The caller receives request code 999 in onActivityResult, with the chosen location under the
     * "mapinfo" extra.
     */
    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, MapActivity.class), 999);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    public Class<MapViewModel> getViewModelClass() {
        return MapViewModel.class;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs onCreate with the saved state before initMap calls getMap; the other
        // lifecycle overrides forward the matching calls.
        binding.mapView.onCreate(savedInstanceState);
        initMap();
        initConfirmMenu();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    /**
     * Places a marker at the current camera target, converted to screen pixels, so the marker
     * stays fixed at that screen spot while the map pans underneath.
     */
    public final void addCenterMarker() {
        LatLng mapCenter = map.getCameraPosition().target;
        Point screenPosition = map.getProjection().toScreenLocation(mapCenter);
        // Removing the old marker keeps a single center marker when moveCameraTo calls this again.
        if (centerMarker != null)
            centerMarker.remove();
        centerMarker = map.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_position))
                .position(mapCenter)
                .draggable(true));
        centerMarker.setPositionByPixels(screenPosition.x, screenPosition.y);

        // A new adapter is built on each call, so its cached infoWindow starts null and a fresh
        // view is inflated once per adapter.
        infoWindowAdapter = new AMap.InfoWindowAdapter() {

            public View infoWindow = null;

            @Override
            public View getInfoWindow(Marker marker) {
                if (infoWindow == null) {
                    infoWindow = LayoutInflater.from(MapActivity.this).inflate(
                            R.layout.view_map_bottom_info, null);
                }
                // fillInfoWindow only captures the address TextView; its text is set later by the
                // geocode callback.
                fillInfoWindow(marker, infoWindow);
                return infoWindow;
            }

            @Override
            public View getInfoContents(Marker marker) {
                // Returning null here is fine, because getInfoWindow already supplies the whole
                // window view.
                return null;
            }

            public void fillInfoWindow(Marker marker, View view) {
                addressView = view.findViewById(R.id.tv_address);
            }
        };
        map.setInfoWindowAdapter(infoWindowAdapter);
        // Showing the window at once makes the adapter run, so addressView is assigned before
        // geocode results arrive.
        centerMarker.showInfoWindow();
    }


    public final void initMap() {
        mapInfo = new MapInfo();
        map = binding.mapView.getMap();
        // zoomBy is relative, adding 5 zoom levels to the map's current zoom.
        map.moveCamera(CameraUpdateFactory.zoomBy(5f));
        locationStyle = new MyLocationStyle();
        // LOCATION_TYPE_LOCATE locates once and moves the view to the user's position, so the
        // first camera-finish event geocodes that spot; interval is in milliseconds.
        locationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        locationStyle.interval(2000);
        map.setMyLocationStyle(locationStyle);
        map.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // 1000 is the success code of AMap search services; any other code shows a toast.
                if (rCode == 1000) {
                    if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {
                        final RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                        adCode = regeocodeAddress.getAdCode();
                        cityCode = regeocodeAddress.getCityCode();
                        province = regeocodeAddress.getProvince();
                        city = regeocodeAddress.getCity();
                        district = regeocodeAddress.getDistrict();
                        formatAddress = regeocodeAddress.getFormatAddress();
                        // Strips the region parts from the display text. For example,
                        // "ProvCityDistRoad 1" first loses "City", then "Dist", then "Prov",
                        // leaving "Road 1".
                        formatAddress = formatAddress.replace(city, "");
                        formatAddress = formatAddress.replace(district, "");
                        formatAddress = formatAddress.replace(province, "");
                        // Coordinates come from the query point, which is the camera target, not
                        // from a geocoded point.
                        lat = result.getRegeocodeQuery().getPoint().getLatitude();
                        lng = result.getRegeocodeQuery().getPoint().getLongitude();
                        addressView.setText(formatAddress);
                        mapInfo.setAdCode(adCode);
                        mapInfo.setCityCode(cityCode);
                        mapInfo.setProvice(province);
                        mapInfo.setCity(city);
                        mapInfo.setDistrict(district);
                        // Unlike the label, mapInfo keeps the full formatted address.
                        mapInfo.setAddress(regeocodeAddress.getFormatAddress());
                        // Stored as strings by concatenation; for example, 31.23 becomes "31.23".
                        mapInfo.setLat(lat + "");
                        mapInfo.setLon(lng + "");
                    } else {
                        showToast("请移动到开阔地带");
                    }
                } else {
                    showToast("");
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        // The marker needs the map's projection for its screen position, so it is added only once
        // the map has finished loading.
        map.setOnMapLoadedListener(() -> {
            addCenterMarker();
        });
        map.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                LatLng latLng = cameraPosition.target;
                LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
                // Searches within 200 meters of the target, using AMap coordinates.
                RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
                geocodeSearch.getFromLocationAsyn(regeocodeQuery);
            }
        });
    }

    public final void initConfirmMenu() {
        setTitleText("");
        titleBar.addMenuItem(new TitleMenuItem(R.id.tv_sure, ""));
        // mapInfo is created in initMap, which onCreate runs before this, so the check passes even
        // if no geocode has succeeded and the result is still empty.
        titleBar.setMenuClickListener(id -> {
            if (id.getId() == R.id.tv_sure) {
                if (mapInfo != null) {
                    Intent intent = new Intent();
                    intent.putExtra("mapinfo", mapInfo);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The search button opens the bottom-sheet POI search dialog.
        if (view.getId() == R.id.ltv_search) {
            showSearchDialog();
        }
    }

    public final void showSearchDialog() {
        DialogBuilder builder = DialogBuilder.newInstance();
        builder.setLayoutId(R.layout.dialog_search);
        builder.setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(DialogViewHolder holder, BaseDialog dialog) {
                // Single-element arrays let the listeners below share and change the page number
                // and keyword; typing resets the page to 1, and search callbacks advance it.
                final int[] nextPage = {1};
                final String[] keyword = new String[1];
                SmartRefreshLayout refreshLayout = holder.getView(R.id.refresh_layout);
                RecyclerView recyclerView = holder.getView(R.id.rv_position_search);
                EditText etSearch = holder.getView(R.id.et_search);

                refreshLayout.setEnableRefresh(false);
                recyclerView.setLayoutManager(new LinearLayoutManager(App.getContext()));
                SearchPositionAdapter positionAdapter = new SearchPositionAdapter();
                recyclerView.setAdapter(positionAdapter);

                // Marks the tapped result selected by POI id and clears every other item. Moving
                // the camera then re-adds the marker, and the camera-finish listener
                // reverse-geocodes the new spot.
                positionAdapter.setOnItemClickListener((adapter, view, position) -> {
                    SearchPositionInfo searchPositionInfo = positionAdapter.getItem(position);
                    List<SearchPositionInfo> searchPositionInfos = positionAdapter.getData();
                    for (SearchPositionInfo info : searchPositionInfos) {
                        if (info.getPoiID().equals(searchPositionInfo.getPoiID())) {
                            info.setSelect(true);
                        } else {
                            info.setSelect(false);
                        }
                    }
                    positionAdapter.notifyDataSetChanged();
                    moveCameraTo(searchPositionInfo.getmLat(), searchPositionInfo.getmLon());
                    AppUtils.hideKeyboard(recyclerView);
                });

                // load the next result page
                refreshLayout.setOnLoadMoreListener(layout -> {
                    // Load-more shares the same page and keyword arrays and adapter with
                    // PoiSearchHandler, so it continues from the page the last search left.
                    searchPoi(nextPage[0], keyword[0], new PoiSearchHandler(this, nextPage, keyword, positionAdapter));
                    // Ends the load-more animation after 1000 ms, whether or not the search has
                    // answered.
                    layout.finishLoadMore(1000);
                });

                etSearch.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        // Any text change starts over at page 1.
                        nextPage[0] = 1;
                        keyword[0] = s.toString().trim();
                        // An empty or blank keyword leaves the current list as it is and sends no
                        // search.
                        if (TextUtils.isEmpty(keyword[0])) {
                            return;
                        }
                        searchPoi(nextPage[0], keyword[0], new PoiSearch.OnPoiSearchListener() {
                            @Override
                            public void onPoiSearched(PoiResult poiResult, int i) {
                                // Counts each response; after the first typed search for page 1,
                                // nextPage becomes 2, so load-more asks for page 2.
                                nextPage[0]++;
                                List<SearchPositionInfo> positionInfos = new ArrayList<>();
                                // Each POI is mapped into a SearchPositionInfo that carries the
                                // keyword it was found with.
                                if (poiResult != null && poiResult.getPois() != null && poiResult.getPois().size() > 0) {
                                    List<PoiItem> poiItems = poiResult.getPois();
                                    for (PoiItem item : poiItems) {
                                        SearchPositionInfo info = new SearchPositionInfo();
                                        info.setName(item.getTitle());
                                        info.setAdcode(item.getAdCode());
                                        info.setAddress(item.getSnippet());
                                        info.setDistrict(item.getAdName());
                                        info.setmLat(item.getLatLonPoint().getLatitude());
                                        info.setmLon(item.getLatLonPoint().getLongitude());
                                        info.setPoiID(item.getPoiId());
                                        info.setTypeCode(item.getTypeCode());
                                        info.setKeyWord(keyword[0]);
                                        positionInfos.add(info);
                                    }
                                } else {
                                    // With no POIs, the list stays empty and the adapter shows
                                    // nothing.
                                    positionInfos.clear();
                                }
                                // setNewInstance replaces the adapter's data, so a new keyword
                                // shows only its first page.
                                positionAdapter.setNewInstance(positionInfos);
                            }

                            @Override
                            public void onPoiItemSearched(PoiItem poiItem, int i) {

                            }
                        });
                    }
                });

                // Cancel hides the keyboard before dismissing; dismissal by any other route also
                // hides it through the dismiss listener.
                holder.setOnClickListener(R.id.tv_cancel, view -> {
                    AppUtils.hideKeyboard(recyclerView);
                    dialog.dismissAllowingStateLoss();
                });

                dialog.setDismissListener(() -> AppUtils.hideKeyboard(recyclerView));
            }
        });
        builder.setDimAmount(0.6f);
        builder.setHeight(250);
        builder.setGravity(Gravity.BOTTOM);
        // Tapping outside the dialog also cancels it.
        builder.setOutCancel(true);
        builder.show(getSupportFragmentManager());
    }

    /**
     * Starts an asynchronous keyword POI search; the listener gets the results on completion. page
     * is the page number to fetch, counted from 1 as the callers do.
     */
    public final void searchPoi(int page, String keyword, PoiSearch.OnPoiSearchListener positionSearchListener) {
        PoiSearch.Query poiQuery = new PoiSearch.Query(keyword, "", "");
        // Asks for sub-POIs, limits results to the city, sorts them by distance and returns 20 per
        // page.
        poiQuery.requireSubPois(true);
        poiQuery.setCityLimit(true);
        poiQuery.setDistanceSort(true);
        poiQuery.setPageSize(20);
        poiQuery.setPageNum(page);
        PoiSearch poiSearch = new PoiSearch(this, poiQuery);
        poiSearch.setOnPoiSearchListener(positionSearchListener);
        poiSearch.searchPOIAsyn();
    }

    /**
     * Jumps to the point without animation at zoom 15, bearing 30 and no tilt, then re-centers the
     * marker on the new target.
     */
    public final void moveCameraTo(double mLat, double mLon) {
        LatLng searchLatLng = new LatLng(mLat, mLon);
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(searchLatLng).zoom(15).bearing(30).tilt(0).build());
        map.moveCamera(update);
        addCenterMarker();
    }
}
