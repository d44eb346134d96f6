/*
 * Lets the user pick a city and hands it back to the caller. onCreate fills the list with what
 * loadCities returns, and a keyboard search replaces the list with searchCities matches. Tapping a
 * row finishes the activity with RESULT_OK and that CityInfo in the "city_info" extra, which
 * MainActivity reads in onActivityResult.
 */
package com.chat.dukou.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chat.dukou.R;
import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.data.CityInfo;
import com.chat.dukou.ui.home.adapter.CityAdapter;
import com.chat.dukou.ui.home.viewmodel.CityViewModel;

import app.databinding2.CityBaseBinding;
import app.util.AppUtils;

import java.util.List;

public class CityActivity extends BaseActivity<CityBaseBinding, CityViewModel> {
    public CityAdapter adapter;
    public LinearLayoutManager layoutManager;

    /**
     * The result arrives in the caller's onActivityResult under the given requestCode;
     * MainActivity uses 272.
     */
    public static void startForResult(Activity context, int requestCode) {
        context.startActivityForResult(new Intent(context, CityActivity.class), requestCode);
    }

    @Override
    public Class<CityViewModel> getViewModelClass() {
        return CityViewModel.class;
    }

    public final void initViews() {
        adapter = new CityAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.setAdapter(adapter);
        //搜索监听
        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action reacts; returning false lets the editor still run its default
            // handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                AppUtils.hideKeyboard(v);
                String key = binding.searchInput.getText().toString().trim();
                // The trimmed text goes to searchCities, and its result replaces the whole list.
                List<CityInfo> values = viewModel.searchCities(key);
                adapter.setNewInstance(values);
            }
            return false;
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The lambda's adapter parameter shadows the field, hence this.adapter for the typed
            // getItem.
            CityInfo cityInfo = this.adapter.getItem(position);
            finishWithCity(cityInfo);
        });
    }

    public final void finishWithCity(CityInfo cityInfo) {
        Intent intent = new Intent();
        intent.putExtra("city_info", cityInfo);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run first, since it creates the adapter that the loaded list is set on.
        initViews();
        List<CityInfo> cityList = viewModel.loadCities();
        adapter.setNewInstance(cityList);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_city;
    }
}
