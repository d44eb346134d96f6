package app.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chat.dukou.App;
import com.chat.dukou.R;
import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.data.AppointmentInfo;
import com.chat.dukou.data.PopupBean;
import com.chat.dukou.data.PosterInfo;
import com.chat.dukou.ui.appointment.AppointmentDetActivity;
import com.chat.dukou.ui.appointment.PublishAppointmentActivity;
import com.chat.dukou.ui.appointment.ReportActivity;
import com.chat.dukou.ui.appointment.VideoPlayerActivity;
import com.chat.dukou.ui.home.WebGeneralActivity;
import com.chat.dukou.ui.home.adapter.AppointmentAdapter;
import com.chat.dukou.ui.home.viewmodel.AppointmentViewModel;
import com.chat.dukou.ui.recommend.RecommendDetActivity;
import com.chat.dukou.util.GradeUtils;

import app.ui.base.BaseFragment;
import app.databinding2.AppointmentListBaseBinding;
import app.util.UrlUtils;
import app.util.image.ImageLoader;
import app.chat.core.widget.popup.PopupListDialog;
import com.chat.dukou.widget.refresh.RefreshListener;
import app.main.common.widget.titlebar.menu.TitleMenuItem;
import options.ImageLoaderOptions;
import viewer.core.ImagePickerConfig;
import viewer.core.LoadingDialog;
import viewer.loader.decode.ImageDecoderAdapter;
import viewer.loader.fetch.ImageLoaderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 约会列表页面
 */
public class AppointmentFragment extends BaseFragment<AppointmentListBaseBinding, AppointmentViewModel> {
    public AppointmentAdapter adapter;
    public BGABanner banner;
    public LoadingDialog imageDialog;
    public ImagePickerConfig.Builder dialogBuilder;
    public List<PosterInfo> posters;

    public static AppointmentFragment newInstance() {
        Bundle args = new Bundle();
        AppointmentFragment fragment = new AppointmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        initRecyclerView();
        initTitleBar();
        initData();
        loadBanners(21);
    }

    @Override
    public Class<AppointmentViewModel> getViewModelClass() {
        return AppointmentViewModel.class;
    }

    public final void initData() {
        initImageDialog();
    }

    public final View createBannerView() {
        View bannerView = LayoutInflater.from(getContext()).inflate(R.layout.separate_banner, null);
        banner = bannerView.findViewById(R.id.banner);

        banner.setAdapter((BGABanner.Adapter<ImageView, String>) (banner, itemView, model, position) -> {
            ImageLoader.loadStorageImage(model, itemView, 2131099813);
        });

        banner.setDelegate((bgaBanner, itemView, model, position) -> {
            if (posters == null || posters.size() <= 0) {
                return;
            }

            PosterInfo posterInfo = posters.get(position);
            int type = posters.get(position).getType();
            switch (type) {
                case 0:
                    break;
                case 1:
                    WebGeneralActivity.start(getContext(), posterInfo.getUrl());
                    break;
                case 2:
                    String url = posterInfo.getUrl();
                    if (UrlUtils.isHttpUrl(url)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                    else {
                        showToast(url + " 该网址无效！");
                    }
                    break;
            }
        });

        return bannerView;
    }

    public final void initRecyclerView() {
        adapter = new AppointmentAdapter(getContext());
        adapter.addHeaderView(createBannerView());
        binding.listView.setAdapter(adapter);

        binding.listView.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(int pageIndex) {
                reload(AppointmentFragment.this, pageIndex);
            }

            @Override
            public void onLoadMore(int pageIndex) {
                reload(AppointmentFragment.this, pageIndex);
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, int position) {
                AppointmentDetActivity.start(getContext(), getAdapter(AppointmentFragment.this).getItem(position));
            }
        });
        binding.listView.refresh();


        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            AppointmentInfo appointment = this.adapter.getItem(position);
            switch (view.getId()) {
                case R.id.tv_detail:
                    if (appointment.getAdd_user().getRole() == 0 && appointment.getAdd_user().getId() != helper.getUserInfo().getId()) {
                        RecommendDetActivity.start(getContext(), appointment.getAdd_user().getId());
                    } else {
                        AppointmentDetActivity.start(getContext(), this.adapter.getItem(position));
                    }
                    break;
                case R.id.iv_image:
                    if (TextUtils.isEmpty(appointment.getVideo())) {
                        ImageView imageView = (ImageView) adapter.getViewByPosition(position, R.id.iv_image);
                        imageDialog.setPreviewItem(dialogBuilder.buildItem(imageView, helper.getConfigInfo().getUser_storage().getValue().getDomain() + appointment.getImage()));
                        imageDialog.show();
                    } else {
                        VideoPlayerActivity.launch(getContext(), appointment.getVideo());
                    }
                    break;
                case R.id.tv_vote:
                    checkGradeAndApply(appointment.getId(), appointment.getGender(), appointment.getVip());
                    break;
                case 2131296858:
                    showMoreMenu(view, appointment);
                    break;
                default:
                    break;
            }
        });
    }

    public final void initTitleBar() {
        showTitle("");
        titleBar.setMenusTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.main_color));
        titleBar.addMenuItem(new TitleMenuItem(R.id.publish, "", R.drawable.ic_publish_topics));
        titleBar.setMenuClickListener(titleMenuView -> {
            switch (titleMenuView.getId()) {
                case R.id.publish:
                    onPublishClick();
                    break;
            }
        });
    }

    public final void initImageDialog() {
        imageDialog = LoadingDialog.create(getContext());

        ImagePickerConfig.Builder builder = ImagePickerConfig.builder();
        builder.setImageLoader(new ImageLoaderAdapter());
        builder.setImageDecoder(new ImageDecoderAdapter());
        builder.setOptions(ImageLoaderOptions.create(App.getAppInstance()));
        builder.setPreview(true);
        builder.setDelay(300L);

        builder.setItemClickListener((view, path, position) -> {
        });

        dialogBuilder = builder;

        imageDialog.setListener(new LoadingDialog.Listener() {
            @Override
            public void onDismiss() {
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity)getActivity())
                            .setStatusBarMode(-1, true);
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public final void onPublishClick() {
        if(GradeUtils.checkGradeStatus(getActivity(), getChildFragmentManager()) == 2) {
            PublishAppointmentActivity.launch(getContext());
        }
    }

    /**
     * 用户报名
     */
    public void applyAppointment(int appointmentId) {
        viewModel
                .joinAppointment(appointmentId)
                .observe(this, success -> {
                    if (success) {
                        showToast("申请成功！请耐心等待审核！");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        imageDialog.dismiss();
    }

    public final void fetchAppointments(int pageIndex) {
        viewModel
                .getAppointments(pageIndex)
                .observe(this, data -> {
                    binding.listView.setData(data);
                });
    }


    public static void reload(AppointmentFragment fragment, int pageIndex) {
        fragment.fetchAppointments(pageIndex);
    }

    public static AppointmentAdapter getAdapter(AppointmentFragment fragment) {
        return fragment.adapter;
    }

    public final void loadBanners(int type) {
        viewModel
                .getPosters(type)
                .observe(this, data -> {
                    posters = data;

                    List<String> urls = new ArrayList<>();
                    for (int i = 0; data != null && i < data.size(); ++i) {
                        urls.add(data.get(i).getImage());
                    }

                    banner.setData(urls, null);
                });
    }

    /**
     * 检查等级后报名
     */
    public final void checkGradeAndApply(int appointmentId, int gender, int vip) {

        int checkTopicPublish = GradeUtils.checkGradeAccess(getActivity(), getChildFragmentManager(), gender, vip);
        if (checkTopicPublish == 3) {
            applyAppointment(appointmentId);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_appointment;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    public final void showMoreMenu(View view, AppointmentInfo appointment) {
        List<PopupBean> popupList = new ArrayList<>();
        popupList.add(new PopupBean("", R.mipmap.ic_popup_report));

        PopupListDialog popupListDialog = new PopupListDialog((Activity)getContext());
        popupListDialog.setItems(popupList);
        popupListDialog.setOnItemClickListener((position, item) -> {
            if (position == 0) {
                ReportActivity.launch(getContext(), appointment.getUser_id());
            }
        });
        popupListDialog.showAt(view);
    }
}
