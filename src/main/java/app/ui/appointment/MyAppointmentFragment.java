/*
 * Shows one of two lists of the user's appointments in a refreshable list, chosen by the integer
 * "type" argument: 0 lists initiated appointments and 1 lists participated ones. newInstance
 * stores the type in the arguments. setupView reads it and installs the matching adapter and a
 * refresh listener. Every refresh or load-more then asks the view model for that page and pushes
 * the result into the list view. onResume triggers a refresh, so the list reloads each time the
 * fragment returns to the foreground, for example after coming back from a detail screen.
 */
package app.ui.appointment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chat.dukou.data.AppointmentInfo;
import com.chat.dukou.data.MyParticipateInfo;
import com.chat.dukou.ui.mine.MAInitiatedDetActivity;
import com.chat.dukou.ui.mine.MAParticipateDetActivity;
import com.chat.dukou.ui.mine.adapter.MyInitiatedAdapter;
import com.chat.dukou.ui.mine.adapter.MyParticipateAdapter;
import com.chat.dukou.ui.mine.viewmodel.MyAppointmentFViewModel;

import app.databinding2.AbstractRefreshBinding;
import app.ui.base.BaseFragment;
import com.chat.dukou.widget.refresh.RefreshListener;

public class MyAppointmentFragment extends BaseFragment<AbstractRefreshBinding, MyAppointmentFViewModel> {

    /**
     * Read once from the arguments. Any value other than 0 or 1 leaves both adapters null, and
     * paging and clicks then do nothing.
     */
    public int type;
    public MyInitiatedAdapter initiatedAdapter;
    public MyParticipateAdapter participateAdapter;

    @Override
    public int getLayoutId() {
        return 2131493040;
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public void setupView(View view, @Nullable Bundle savedInstanceState) {
        // loadArguments must run before setupList, because setupList branches on type.
        loadArguments();
        setupList();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.listView.refresh();
    }

    public final void loadArguments() {
        // Requires arguments to have been set, as newInstance does; a fragment built any other way
        // has no arguments here.
        type = getArguments().getInt("type");
    }

    public final void setupList() {
        if (type == 0) {
            initiatedAdapter = new MyInitiatedAdapter();
            binding.listView.setAdapter(initiatedAdapter);
        } else if (type == 1) {
            participateAdapter = new MyParticipateAdapter();
            binding.listView.setAdapter(participateAdapter);
        }
        // Refresh and load-more take the same path: the list view supplies the page number, and
        // both pass a null search text.
        binding.listView.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(int page) {
                if (type == 0) {
                    loadInitiated(page, null);
                } else if (type == 1) {
                    loadParticipated(page, null);
                }
            }

            @Override
            public void onLoadMore(int page) {
                if (type == 0) {
                    loadInitiated(page, null);
                } else if (type == 1) {
                    loadParticipated(page, null);
                }
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, int position) {
                if (type == 0) {
                    // Initiated items open their detail screen by id alone, while participated
                    // items hand over the whole MyParticipateInfo.
                    AppointmentInfo appointmentInfo = initiatedAdapter.getItem(position);
                    MAInitiatedDetActivity.start(getContext(), appointmentInfo.getId());
                } else if (type == 1) {
                    MyParticipateInfo participateInfo = participateAdapter.getItem(position);
                    MAParticipateDetActivity.start(getContext(), participateInfo);
                }
            }
        });
    }

    /**
     * Each call registers a new observer on the LiveData returned for that page, and the observer
     * is tied to this fragment's lifecycle.
     */
    public void loadInitiated(int page, String searchText) {
        ((MyAppointmentFViewModel) viewModel).getMyAppointments(page, searchText)
                .observe(this, listInfo -> binding.listView.setData(listInfo));
    }

    public void loadParticipated(int page, String searchText) {
        ((MyAppointmentFViewModel) viewModel).getMyParticipates(page, searchText)
                .observe(this, listInfo -> binding.listView.setData(listInfo));
    }

    /**
     * Use this factory rather than the constructor, so that the "type" argument exists when
     * setupView reads it.
     */
    public static MyAppointmentFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MyAppointmentFragment fragment = new MyAppointmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Class<MyAppointmentFViewModel> getViewModelClass() {
        return MyAppointmentFViewModel.class;
    }
}
