/*
 * Shows one of two paged appointment-notification lists in a single fragment, chosen by the "type"
 * argument: 0 lists the user's own applications, and any other value lists the ones the user
 * audits. setupView reads the type before building adapters because initAdapters branches on it.
 * Every onResume reloads the list. Refresh and load-more both go through loadData, which observes
 * the view model's LiveData for the requested page and passes the result to the list widget.
 */
package app.ui.chat.notify;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chat.dukou.data.ListInfo;
import com.chat.dukou.data.MyCheckInfo;
import com.chat.dukou.data.MyCheckResultInfo;
import com.chat.dukou.data.MyParticipateInfo;
import com.chat.dukou.ui.message.MyApplyDetActivity;
import com.chat.dukou.ui.message.MyAuditDetActivity;
import com.chat.dukou.ui.message.adapter.AppointmentApplyAdapter;
import com.chat.dukou.ui.message.adapter.AppointmentAuditAdapter;
import com.chat.dukou.ui.message.viewmodel.AppointmentNotifyFViewModel;

import androidx.lifecycle.Observer;

import app.ui.base.BaseFragment;
import app.databinding2.AppointmentNotifyListBaseBinding;
import com.chat.dukou.widget.refresh.RefreshListener;

/**
 * 活动通知
 *
 */
public class AppointmentNotifyFragment extends BaseFragment<AppointmentNotifyListBaseBinding, AppointmentNotifyFViewModel> {
    private int type;
    private AppointmentApplyAdapter applyAdapter;
    private AppointmentAuditAdapter auditAdapter;

    /**
     * Stores the type in the arguments bundle under the "type" key, which readType later reads
     * back, so the value stays with the fragment's arguments.
     */
    public static AppointmentNotifyFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        AppointmentNotifyFragment fragment = new AppointmentNotifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Class<AppointmentNotifyFViewModel> getViewModelClass() {
        return AppointmentNotifyFViewModel.class;
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return 2131493037;
    }

    @Override
    public void setupView(View view, Bundle savedInstances) {
        readType();
        initAdapters();
    }

    @Override
    public void onResume() {
        super.onResume();
        //重新加载数据
        binding.listView.refresh();
    }

    /**
     * 读取参数值
     */
    private void readType() {
        type = getArguments().getInt("type");
    }

    /**
     * 初始化 Adapter
     */
    private void initAdapters() {
        // Only the adapter for the chosen type is created and the other field stays null, so code
        // that touches auditAdapter must run only when type is not 0.
        if (type == 0) {
            applyAdapter = new AppointmentApplyAdapter(getContext());
            binding.listView.setAdapter(applyAdapter);
        } else {
            auditAdapter = new AppointmentAuditAdapter(getContext());
            binding.listView.setAdapter(auditAdapter);
        }
        binding.listView.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(int page) {
                loadData(page);
            }

            @Override
            public void onLoadMore(int page) {
                loadData(page);
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, int position) {
                // Clicks are handled only for types 0 and 1, while the adapter branch treats every
                // non-zero type as audit; for any other type the audit list is built but clicks do
                // nothing.
                if (type == 0) {
                    //我申请的
                    MyParticipateInfo info = applyAdapter.getItem(position);
                    MyApplyDetActivity.startActivity(getContext(), info);
                } else if (type == 1) {
                    //我审核的
                    MyCheckInfo info = auditAdapter.getItem(position);
                    // The appointment passed to the detail screen is fetched from the appointments
                    // the adapter was given in loadData, using the clicked item's appointment id.
                    MyAuditDetActivity.start(getContext(), info, auditAdapter.getAppointments().get(info.getAppointment_id()));
                }
            }
        });
    }

    /**
     * 刷新分页数据
     *
     * @param page 当前页数
     */
    private void loadData(int page) {
        if (type == 0) {
            // Each call attaches a new observer, with this fragment as lifecycle owner, to the
            // LiveData returned for that page.
            viewModel.loadParticipateList(page).observe(this, new Observer<ListInfo<MyParticipateInfo>>() {
                @Override
                public void onChanged(ListInfo<MyParticipateInfo> listInfo) {
                    binding.listView.setData(listInfo);
                }
            });
        } else {
            viewModel.loadCheckResult(page)
                    .observe(this, base -> {
                        // The audit response is nested. The appointments go to the adapter first
                        // so item clicks can resolve them, the last-page number comes from the
                        // outer response, and only the join list is shown. A null response or null
                        // data leaves the list unchanged.
                        if (base != null && base.getData() != null) {
                            MyCheckResultInfo.MyCheckDataInfo resultInfo = base.getData();
                            auditAdapter.setAppointments(resultInfo.getAppointments());
                            binding.listView.setLastPage(base.getLast_page());
                            binding.listView.setData(resultInfo.getJoin());
                        }
                    });
        }
    }
}
