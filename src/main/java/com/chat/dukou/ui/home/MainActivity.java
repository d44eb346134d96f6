/*
 * Home screen that hosts four tab pages in a view pager, plus a left drawer for filtering by city
 * and age range. It also handles device location, chat login and HMS push token registration.
 * onCreate asks for permissions, or locates directly on older systems, builds the pages and the
 * tab mapping, logs in to chat, registers the token receiver and starts observing config. Location
 * results and filter choices both end in viewModel.setCity, followed by postEvent or
 * postSimpleEvent, so the pages get the current city through the view model. selectedCity is
 * shared between the city picker result and the filter button.
 */
package com.chat.dukou.ui.home;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.chat.dukou.R;
import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.data.CityInfo;
import com.chat.dukou.data.LocationInfo;
import com.chat.dukou.ui.home.viewmodel.MainViewModel;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.hyphenate.chat.EMClient;
import com.hyphenate.push.EMPushHelper;
import com.hyphenate.push.EMPushType;

import app.databinding2.MainBaseBinding;
import com.chat.dukou.manager.ActivityStackManager;
import app.ui.adapter.FragmentPagerListAdapter;
import app.ui.home.AppointmentFragment;
import app.ui.home.MessageFragment;
import app.ui.home.MineFragment;
import app.ui.home.RecommendFragment;
import app.util.ChatLoginManager;
import app.util.CityUtils;
import app.util.DebugLog;
import app.util.LocationHelper;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<MainBaseBinding, MainViewModel> {
    /**
     * Set from the city picker result, or rebuilt from the stored location when the filter is
     * applied with pushEnabled on. Stays null until one of those happens.
     */
    public CityInfo selectedCity;
    public LocationHelper locationHelper;
    /**
     * Registered in initPush and unregistered in onDestroy, so initPush must have run before the
     * activity is destroyed.
     */
    public HmsTokenReceiver receiver;

    /**
     * Requested together on Android M and above, with request code 123.
     */
    public String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    @Override
    public Class<MainViewModel> getViewModelClass() {
        return MainViewModel.class;
    }

    public void closeDrawer() {
        binding.drawerLayout.closeDrawer(Gravity.LEFT);
    }

    public final void observeConfig() {
        // Each config emission is copied into appHelper while this activity's lifecycle is active.
        viewModel.getConfig().observe(this, configInfo -> {
            appHelper.setConfigInfo(configInfo);
        });
    }

    public final void fetchHmsToken() {
        // getToken blocks, so the fetch runs on a new thread; an ApiException is only logged.
        new Thread() {
            @Override
            public void run() {
                try {
                    String appId = "YOUR_HMS_APP_ID";
                    String tag = "HCM";

                    String token = HmsInstanceId.getInstance(MainActivity.this).getToken(appId, tag);
                    // Only a non-empty token is sent to the chat server, but the token is logged
                    // either way.
                    if (!TextUtils.isEmpty(token)) {
                        EMClient.getInstance().sendHMSPushTokenToServer("YOUR_HMS_APP_ID", token);
                    }
                    DebugLog.logError("<<hwToken>>" + token);
                } catch (ApiException e) {
                    DebugLog.logError("获取hwToken失败原因>>" + e);
                }
            }
        }.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data, or not RESULT_OK, are ignored.
        if (data != null) {
            if (resultCode == RESULT_OK) {
                // 272 is the request code used to open CityActivity from the drawer. Here the
                // picked city only updates the header and turns pushEnabled off, so applying the
                // filter keeps this city instead of the located one.
                if (requestCode == 272) {
                    selectedCity = data.getParcelableExtra("city_info");
                    if (selectedCity != null) {
                        binding.headerText.setText(selectedCity.getName());
                        viewModel.pushEnabled.set(false);
                    }
                } else {
                    // Any other request code applies the returned city at once and posts a simple
                    // event with false.
                    selectedCity = data.getParcelableExtra("city_info");
                    viewModel.setCity(selectedCity);
                    viewModel.postSimpleEvent(false);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.city_layout:
                // The same 272 that onActivityResult checks.
                CityActivity.startForResult(this, 272);
                break;
            case R.id.push_switch:
                viewModel.pushEnabled.set(true);
                break;
            case R.id.vibrate_switch:
                viewModel.vibrateEnabled.set(true);
                break;
            case R.id.vibrate_switch_off:
                viewModel.vibrateEnabled.set(false);
                break;
            case R.id.apply_filter:
                // With pushEnabled on and a stored location, selectedCity takes the location's
                // name, id and code, and is created first if null. Otherwise the picked city
                // stays. If neither exists, setCity receives null.
                if (viewModel.pushEnabled.get()) {
                    LocationInfo locationInfo = appHelper.getLocationInfo();
                    if (locationInfo != null) {
                        if (selectedCity == null) {
                            selectedCity = new CityInfo();
                        }
                        selectedCity.setName(locationInfo.getCityName());
                        selectedCity.setId(locationInfo.getCityId());
                        selectedCity.setCitycode(locationInfo.getCityCode());
                    }
                }
                viewModel.setCity(selectedCity);
                // The event carries the seek bar's current small and big values as the range.
                viewModel.postEvent(true, binding.seekBar.getSmall(), binding.seekBar.getBig());
                closeDrawer();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On M and above, location starts from onRequestPermissionsResult after the dialog; below
        // M it starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //调用requestPermissions实例化请求
            requestPermissions(permissions, 123);
        } else {
            startLocation();
        }
        setTitleText("首页");
        initFragments();
        initTabs();
        // initPush also registers the broadcast receiver that onDestroy unregisters.
        initPush();
        observeConfig();
        viewModel.registerPush();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationHelper != null) {
            locationHelper.destroy();
        }
        // Matches the registerReceiver call in initPush.
        unregisterReceiver(receiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Location starts whatever the request code or grant results are.
        startLocation();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    public final void initPush() {
        // After chat login, only the HMS push type triggers the token fetch; a ready account id is
        // saved through the view model.
        ChatLoginManager.getInstance(this).login(new ChatLoginManager.ChatLoginListener() {
            @Override
            public void onLoggedIn() {
                if (EMPushHelper.getInstance().getPushType() == EMPushType.HMSPUSH) {
                    refreshPushToken(MainActivity.this);
                }
            }

            @Override
            public void onAccountReady(String account) {
                saveChatId(account);
            }
        });
        receiver = new HmsTokenReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.huawei.codelabpush.action");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from this app.
        registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public final void initFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(RecommendFragment.newInstance());
        fragments.add(AppointmentFragment.newInstance());
        MessageFragment messageFragment = MessageFragment.newInstance();
        // Index 2 is the message page, matching its place in this list and in initTabs.
        messageFragment.setUnreadListener(count ->
                binding.tabLayout.getTab(2).setUnReadCount(count));
        fragments.add(messageFragment);
        fragments.add(MineFragment.newInstance());

        FragmentPagerListAdapter adapter = new FragmentPagerListAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        // With a limit of 4 and only four pages, no page is ever more than 3 away from the current
        // one, so all four stay in memory.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.setAdapter(adapter);
    }

    public final void startLocation() {
        locationHelper = new LocationHelper();
        // Callbacks with a null location store nothing, and a non-zero error code is only logged.
        locationHelper.setCallback(location -> {
            if (location != null) {
                if (location.getErrorCode() == 0) {
                    //定位成功
                    String city = location.getCity();
                    String citycode = location.getCityCode();
                    // The city code and ad code arrive as strings and are parsed to ints; the ad
                    // code becomes the district id.
                    int cityCode = Integer.valueOf(citycode);
                    int adCode = Integer.valueOf(location.getAdCode());
                    //转换
                    Integer[] ids = CityUtils.findIdsByCitycode(cityCode);
                    LocationInfo locationInfo = new LocationInfo();
                    locationInfo.setProvinceId(ids[0]);
                    locationInfo.setCityId(ids[1]);
                    locationInfo.setDistrictId(adCode);
                    locationInfo.setCityCode(cityCode);
                    locationInfo.setCityName(city);
                    locationInfo.setLatitude(location.getLatitude());
                    locationInfo.setLongitude(location.getLongitude());
                    appHelper.setLocationInfo(locationInfo);

                    //设置定位城市
                    CityInfo cityInfo = new CityInfo();
                    cityInfo.setName(locationInfo.getCityName());
                    cityInfo.setId(locationInfo.getCityId());
                    cityInfo.setCitycode(cityCode);
                    appHelper.setCityInfo(cityInfo);
                    viewModel.setCity(cityInfo);
                    viewModel.vibrateEnabled.set(false);
                    viewModel.postEvent(false, 0, 100);

                    DebugLog.logError("<<lat>>" + location.getLatitude() + "<<lng>>"
                            + location.getLongitude() + "<<city>>" + city + "<<adCode>>"
                            + location.getAdCode());

                } else {
                    DebugLog.logError("locationError:ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        });
    }

    public final void initAgeRange() {
        // Resets the drawer to all areas, with pushEnabled and vibrateEnabled on, a title for ages
        // 18 to 50 and a reset seek bar. The drawer is locked closed, so it opens only through
        // openDrawer calls such as initFilter's.
        binding.headerText.setText(getString(R.string.title_all_area));
        viewModel.pushEnabled.set(true);
        viewModel.vibrateEnabled.set(true);
        binding.titleText.setText(getString(R.string.format_drawer_title, 18, 50));
        binding.seekBar.reset();
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        binding.seekBar.setOnRangeChangedListener((small, big) -> {
            // Below the seek bar's maximum, format_drawer_title1 is used; at the maximum,
            // format_drawer_title. For example, small 20 and big 50 with a maximum of 50 gives
            // format_drawer_title.
            if (big < binding.seekBar.getBigValue()) {
                binding.titleText.setText(getString(R.string.format_drawer_title1, small, big));
            } else {
                binding.titleText.setText(getString(R.string.format_drawer_title, small, big));
            }
        });
    }

    public final void initTabs() {
        binding.tabLayout.setOnTabClickListener(id -> {
            // Tab ids map to page indexes 0 to 3 in the order the pages are added in
            // initFragments; unknown ids do nothing.
            switch (id) {
                case R.id.tab_find:
                    binding.viewPager.setCurrentItem(1);
                    break;
                case R.id.tab_message:
                    binding.viewPager.setCurrentItem(2);
                    break;
                case R.id.tab_mine:
                    binding.viewPager.setCurrentItem(3);
                    break;
                case R.id.tab_home:
                    binding.viewPager.setCurrentItem(0);
                    break;
                default:
                    break;
            }
        });
    }

    public void initFilter() {
        // initAgeRange resets the filter before the drawer opens.
        initAgeRange();
        binding.drawerLayout.openDrawer(Gravity.LEFT);
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    public static void start(Context context) {
        // Every activity in the stack is finished before MainActivity starts, so it becomes the
        // only screen.
        ActivityStackManager.getInstance().finishAll();
        context.startActivity(new Intent(context, MainActivity.class));
    }

    public static void refreshPushToken(MainActivity activity) {
        activity.fetchHmsToken();
    }

    public void saveChatId(String chatId) {
        // The observer ignores the result.
        viewModel.setChatId(chatId).observe(this, result -> {

        });
    }

    public class HmsTokenReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            // Only broadcasts with a non-empty msg extra are forwarded to the chat server as the
            // push token.
            if (bundle != null && bundle.getString("msg") != null) {
                String token = bundle.getString("msg");
                if (!TextUtils.isEmpty(token)) {
                    EMClient.getInstance().sendHMSPushTokenToServer("YOUR_HMS_APP_ID", token);
                }
            }
        }
    }

}
