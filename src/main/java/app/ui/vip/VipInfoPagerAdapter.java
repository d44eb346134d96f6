/*
 * Pages a list of VipInfo entries in a ViewPager, one VipInfoView per entry. setVipInfos rebuilds
 * every view up front and notifies the pager. instantiateItem then adds the prebuilt view and tags
 * it with its position, and getItemPosition reads that tag back to decide which pages to rebuild.
 */
package app.ui.vip;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chat.dukou.data.VipInfo;
import com.chat.dukou.ui.mine.view.VipInfoView;

import java.util.ArrayList;
import java.util.List;

public class VipInfoPagerAdapter extends PagerAdapter {

    public ViewPager viewPager;
    public Context context;
    public List<VipInfo> vipInfos = new ArrayList<>();
    public List<View> views = new ArrayList<>();

    public VipInfoPagerAdapter(Context context, ViewPager viewPager) {
        this.context = context;
        this.viewPager = viewPager;
    }

    /**
     * Copies the given list, so later changes to the caller's list do not reach the pager. All
     * views are created eagerly with the same isViewer flag.
     */
    public void setVipInfos(List<VipInfo> vipInfos, boolean isViewer) {
        this.vipInfos.clear();
        this.vipInfos.addAll(vipInfos);
        this.views.clear();

        for (VipInfo vipInfo : this.vipInfos) {
            VipInfoView vipInfoView = new VipInfoView(context);
            vipInfoView.bindVipInfo(vipInfo, isViewer);
            views.add(vipInfoView);
        }

        notifyDataSetChanged();
    }

    /**
     * POSITION_NONE makes the ViewPager destroy the page and call instantiateItem again, so the
     * current page picks up the freshly built view.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // 当前页强制重建, and every page whose view setVipInfos replaced
        if ((int) ((View) object).getTag() == viewPager.getCurrentItem() || !views.contains(object)) {
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // The tag is the position that getItemPosition compares with the pager's current item.
        view.setTag(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
