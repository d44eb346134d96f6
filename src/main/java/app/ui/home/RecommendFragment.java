/*
 * Shows the paged list of recommended users with an age range and a verified-only filter.
 * setupView builds the list and its refresh listener, which also starts the first load. It then
 * builds the title bar with a city entry and a filter menu, and subscribes to city and filter
 * events on LiveDataBus. Each event may replace the filter fields, always reloads the list and
 * rewrites the city title. Refresh and load-more both call loadRecommendList, which sends the
 * current minAge, maxAge and filterOn with the page number.
 */
package app.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chat.dukou.R;
import com.chat.dukou.data.CityInfo;
import com.chat.dukou.data.ListInfo;
import com.chat.dukou.data.LocationInfo;
import com.chat.dukou.data.UserInfo;
import com.chat.dukou.ui.home.CityActivity;
import com.chat.dukou.ui.home.MainActivity;
import com.chat.dukou.ui.home.adapter.RecommendAdapter;
import com.chat.dukou.ui.home.viewmodel.RecommendViewModel;
import com.chat.dukou.ui.recommend.RecommendDetActivity;
import com.chat.dukou.ui.recommend.SpeedDatingActivity;

import androidx.lifecycle.Observer;

import app.ui.base.BaseFragment;
import f.h.a.sticky.model.CityItem;
import app.databinding2.RecommendListBinding;
import app.util.DebugLog;
import app.util.DensityUtil;
import app.event.LiveDataBus;
import com.chat.dukou.widget.refresh.RefreshListener;
import app.main.common.widget.titlebar.menu.TitleMenuItem;

public class RecommendFragment extends BaseFragment<RecommendListBinding, RecommendViewModel> {

    private RecommendAdapter recommendAdapter;

    //筛选年龄参数
    private int minAge = 0;
    /**
     * The range starts at 0 to 100 and stays so until an event arrives with a filter applied;
     * values are passed on as given, with no check that min is not above max.
     */
    private int maxAge = 100;

    /**
     * Holds the event's verified-only flag; it is passed as the third argument of
     * getRecommendations.
     */
    private boolean filterOn;

    /**
     * 实例化 Fragment
     *
     * @return Fragment 实例
     */
    public static RecommendFragment newInstance() {
        // No arguments are set, since the fragment reads none.
        return new RecommendFragment();
    }

    @Override
    public Class<RecommendViewModel> getViewModelClass() {
        return RecommendViewModel.class;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return 2131493041;
    }

    @Override
    public void setupView(View view, Bundle savedInstances) {
        //初始化 RecyclerView
        initRecyclerView();
        //初始化标题
        initTitleBar();
        //根据定位信息创建当前城市
        saveCurrentCity();
        //监听城市更改
        observeCityChange();
    }

    /**
     * 根据定位信息创建当前城市（结果未被使用）
     */
    private void saveCurrentCity() {
        LocationInfo info = helper.getLocationInfo();
        if (null != info) {
            CityInfo city = new CityInfo();
            city.setName(info.getCityName());
            city.setId(info.getCityId());
            city.setCitycode(info.getCityCode());
        }
    }

    /**
     * 监听城市更改
     */
    private void observeCityChange() {
        LiveDataBus.getInstance().obtainLiveData(CityItem.TAG, CityItem.class).observe(this, new Observer<CityItem>() {
            @Override
            public void onChanged(CityItem item) {
                // Events with no applied filter keep the previous range and flag but still reload,
                // so a plain city change refreshes the list with the old filter.
                if (item.isFilterApplied()) {
                    minAge = item.getMinAge();
                    maxAge = item.getMaxAge();
                    filterOn = item.isVerifiedOnly();
                }
                binding.refreshList.refresh();
                // The city text is found by the same id added as a navigation item in
                // initTitleBar, which setupView runs before subscribing. A null city shows an
                // empty title.
                TextView cityText = (TextView) titleBar.getItemView(R.id.title_navigation);
                CityInfo city = item.getCityInfo();
                cityText.setText(city != null ? city.getName() : "");
            }
        });
    }

    /**
     * 初始化 标题菜单
     */
    private void initTitleBar() {
        showTitleRes(2131820922);
        titleBar.addNavigationItem(new TitleMenuItem(2131296820, 2131624007));
        // The city entry starts with the stored location's city name, or is empty when no location
        // is saved.
        titleBar.addNavigationItem(new TitleMenuItem(R.id.title_navigation, helper.getLocationInfo() != null ? helper.getLocationInfo().getCityName() : ""));
        titleBar.addMenuItem(new TitleMenuItem(R.id.title_menu, 2131624081));
        // The navigation click opens the city picker through the host activity, not through this
        // fragment.
        titleBar.setNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CityActivity.startForResult(getActivity(), 273);
            }
        });
        titleBar.setMenuClickListener(onTitleMenuClick);
    }

    /**
     * 初始化 RecyclerView
     */
    private void initRecyclerView() {
        recommendAdapter = new RecommendAdapter();
        // Top padding with clipToPadding off gives a 12dp gap above the first item that scrolls
        // away with the content.
        binding.refreshList.recyclerView.setClipToPadding(false);
        binding.refreshList.recyclerView.setPadding(0, DensityUtil.dp2px(getContext(), 12), 0, 0);
        binding.refreshList.setAdapter(recommendAdapter);
        binding.refreshList.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(int page) {
                //下拉刷新数据
                loadRecommendList(page);
            }

            @Override
            public void onLoadMore(int page) {
                //加载更多数据
                loadRecommendList(page);
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, int position) {
                //推荐详情
                UserInfo info = recommendAdapter.getData().get(position);
                RecommendDetActivity.start(getContext(), info.getId());
            }
        });
        recommendAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.sign_up_constraint) {
                //速恋
                SpeedDatingActivity.start(getContext(), 0, recommendAdapter.getData().get(position).getId() + "");
            }
        });
        // The first load happens here, before the title bar is built, and uses the default 0 to
        // 100 range with filterOn false.
        binding.refreshList.refresh();
    }

    /**
     * 菜单点击
     */
    private View.OnClickListener onTitleMenuClick = view -> {
        // Only the title_menu id reacts, and only when the host is MainActivity; any other host
        // ignores the tap.
        if (view.getId() == R.id.title_menu) {
            //筛选
            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).initFilter();
            }
        }
    };


    /**
     * 加载推荐列表数据
     *
     * @param page 当前页数
     */
    private void loadRecommendList(int page) {
        DebugLog.logError(filterOn + "");
        // Filter fields are read when each page is requested, so a refresh after a filter event
        // sends the new values. Every page's result goes to setData on the refresh list.
        viewModel.getRecommendations(minAge, maxAge, filterOn, page)
                .observe(this, new Observer<ListInfo<UserInfo>>() {
                    @Override
                    public void onChanged(ListInfo<UserInfo> listInfo) {

                        binding.refreshList.setData(listInfo);
                    }
                });
    }

}
