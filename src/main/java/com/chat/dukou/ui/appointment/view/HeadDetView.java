/*
 * Header view for an appointment's detail screen. It shows a cover image, or a video thumbnail
 * with a play icon, plus the title, who pays, project, start time, address and participant limit.
 * Tapping the cover opens a full-size preview or a video player. The two-argument constructor
 * inflates and looks up the child views, then builds the preview dialog. After that, setData can
 * be called any number of times to refill the views and to remember the appointment that the click
 * handler reads.
 */
package com.chat.dukou.ui.appointment.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.dukou.App;
import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.data.AppointmentInfo;
import com.chat.dukou.ui.appointment.VideoPlayerActivity;
import com.hyphenate.easeui.R;

import app.prefs.PreferenceStore;
import app.util.DateFormatUtils;
import app.util.image.ImageLoader;
import options.ImageLoaderOptions;
import viewer.core.ImagePickerConfig;
import viewer.core.LoadingDialog;
import viewer.loader.decode.ImageDecoderAdapter;
import viewer.loader.fetch.ImageLoaderAdapter;

public class HeadDetView extends LinearLayout {

    /**
     * Null until setData runs; the cover click handler checks it, so taps before data arrives do
     * nothing.
     */
    public AppointmentInfo appointment;

    public void setData(AppointmentInfo appointment) {
        this.appointment = appointment;
        // A non-empty video path wins over the image: the play icon shows and the thumbnail is
        // loaded from the video path.
        if (!TextUtils.isEmpty(appointment.getVideo())) {
            playIconView.setVisibility(VISIBLE);
            ImageLoader.loadStorageImageLong(appointment.getVideo(), imageView, 2131099813);
        } else {
            playIconView.setVisibility(GONE);
            ImageLoader.loadStorageImage(appointment.getImage(), imageView, 2131099813);
        }

        titleView.setText(appointment.getTitle());
        int type = appointment.getCost();
        String typeName;
        // Cost 1 and 2 get their own labels; any other value, including 0, shows the
        // split-the-bill label.
        switch (type) {
            case 1:
                typeName = "我买单";
                break;
            case 2:
                typeName = "你买单";
                break;
            default:
                typeName = "大家AA";
        }
        costView.setText(typeName);
        // The project label comes from the stored config; appointment.getProject() is what gets
        // passed to get on the user_project value.
        projectView.setText(PreferenceStore.getInstance(context).getConfigInfo().getUser_project().getValue()
                .get(appointment.getProject()));
        // start_time is in seconds and is scaled to milliseconds, as a long, before formatting.
        timeView.setText(DateFormatUtils.format(appointment.getStart_time() * 1000L));
        addressView.setText(appointment.getAddress());
        // 0 means no limit; any other number n is put into the limit text, for example 5 gives "限制
        // 5 人".
        limitView.setText(appointment.getNumber() == 0 ? "不限名额" : "限制 " + appointment.getNumber() + " 人");
    }

    public ImageView imageView;
    public ImageView playIconView;
    public TextView titleView;
    public TextView costView;
    public TextView projectView;
    public TextView timeView;
    public TextView addressView;
    public TextView limitView;
    public LoadingDialog popup;
    public Context context;
    public ImagePickerConfig.Builder pickerBuilder;

    public HeadDetView(Context context) {
        super(context);
    }

    public HeadDetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initView must run before initPopup, because initPopup creates the dialog from the
        // context field that initView stores.
        initView(context);
        initPopup();
    }

    public final void initView(Context context) {
        // Fetched once here and captured by the click listener, which reads the storage domain
        // from it at click time.
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context);
        this.context = context;
        inflate(context, 2131493124, this);

        imageView = findViewById(2131296541);
        playIconView = findViewById(2131296979);
        titleView = findViewById(R.id.content_tv);
        costView = findViewById(2131296540);
        projectView = findViewById(2131296997);
        timeView = findViewById(2131296788);
        addressView = findViewById(2131296982);
        limitView = findViewById(2131297033);

        //点击大图
        imageView.setOnClickListener(v -> {
            if (appointment != null) {
                // Images open in the in-place preview, with the storage domain put in front of the
                // relative image path. Videos open in VideoPlayerActivity with the video path as
                // given.
                if (TextUtils.isEmpty(appointment.getVideo())) {
                    popup.setPreviewItem(pickerBuilder.buildItem(imageView, preferenceStore.getConfigInfo()
                            .getUser_storage().getValue().getDomain() + appointment.getImage()));
                    popup.show();
                } else {
                    VideoPlayerActivity.launch(getContext(), appointment.getVideo());
                }
            }
        });
    }

    /**
     * Builds the preview dialog, and the config builder kept in pickerBuilder that the cover click
     * handler uses to make the preview item. Both stay null until this runs.
     */
    public final void initPopup() {
        popup = LoadingDialog.create(context);
        ImagePickerConfig.Builder builder = ImagePickerConfig.builder();
        builder.setImageLoader(new ImageLoaderAdapter());
        builder.setImageDecoder(new ImageDecoderAdapter());
        builder.setOptions(ImageLoaderOptions.create(App.getAppInstance()));
        builder.setPreview(true);
        builder.setDelay(300L);
        // Clicks inside the preview are ignored.
        builder.setItemClickListener((view, path, position) -> {
        });
        pickerBuilder = builder;
        popup.setListener(new LoadingDialog.Listener() {

            @Override
            public void onDismiss() {
                // After the preview closes, the host's status bar mode is reset, but only when the
                // stored context is a BaseActivity.
                if (getHostContext(HeadDetView.this) instanceof BaseActivity) {
                    ((BaseActivity) getHostContext(HeadDetView.this)).setStatusBarMode(-1, true);
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public static Context getHostContext(HeadDetView view) {
        return view.context;
    }

}
