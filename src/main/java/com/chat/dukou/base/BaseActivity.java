package com.chat.dukou.base;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.chat.dukou.App;
import com.chat.dukou.R;
import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.widget.LoadingView;
import com.chat.dukou.widget.titlebar.TitleBar;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.prefs.PreferenceStore;
import app.ui.base.holder.LiveDataHolder;
import app.util.ToastUtils;
import app.main.common.view.window.WindowUtils;
import app.main.common.widget.titlebar.menu.TitleMenuItem;

/**
 * Base screen. onCreate builds the view model (V) first, then the binding (B), then links them.
 * setContentView wraps the subclass layout in a frame with or without a title bar.
 */
public abstract class BaseActivity<B extends ViewDataBinding, V extends BaseViewModel>
        extends FragmentActivity
        implements HasDefaultViewModelProviderFactory, View.OnClickListener {

    public TitleBar titleBar;
    public LoadingView loadingView;
    public View titleDivider;
    public PreferenceStore appHelper;
    public B binding;
    public V viewModel;
    public RelativeLayout topViewContainer;
    public LinearLayout linearContainer;
    public FrameLayout contentContainer;

    /**
     * Must run after the frame layout is set, because the containers and loading view are looked
     * up in that frame.
     */
    public final void inflateContent(int layoutResID) {
        ((ViewGroup) findViewById(android.R.id.content)).setId(View.NO_ID);
        // With a null parent, the layout_* attributes on the layout's root element are dropped.
        // addView gives the view the frame's default params instead.
        View view = LayoutInflater.from(this).inflate(layoutResID, null);
        linearContainer = findViewById(R.id.linear_container);
        contentContainer = findViewById(R.id.fl_content);
        contentContainer.setId(android.R.id.content);
        contentContainer.addView(view);
        loadingView = findViewById(R.id.loading_view);
        // The loading view starts hidden on every screen; showLoading reveals it.
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Does nothing unless initTitleBar ran, since only the title-bar frame fills topViewContainer.
     */
    public void addTopView(View topView) {
        if (topViewContainer != null) {
            topView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            topViewContainer.addView(topView);
        }
    }

    /**
     * View models are created with the application instance, so each V needs a constructor taking
     * only an Application.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelProvider.AndroidViewModelFactory.getInstance(App.getAppInstance());
    }

    /**
     * Read in both setContentView and setStatusBarMode, so it must return the same value each
     * time.
     */
    public abstract boolean hasTitleBar();

    /**
     * May return null; then no view model is created or bound.
     */
    public abstract Class<V> getViewModelClass();

    /**
     * Returning 0 skips the binding; the subclass then sets its content itself.
     */
    public abstract int getLayoutId();

    /**
     * Needs inflateContent to have run, or loadingView is null.
     */
    public void hideLoading() {
        loadingView.endAnimators();
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Observes the shared string event with this activity as owner. Every message a BaseViewModel
     * posts through showMessage appears as a toast.
     */
    public final void registerToastListener() {
        LiveDataHolder.stringEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                showToast(s);
            }
        });
    }

    /**
     * 使用默认样式初始化
     */
    public final void initTitleBar() {
        topViewContainer = findViewById(R.id.rl_top_view_container);
        titleDivider = findViewById(R.id.title_divider);
        titleBar = findViewById(R.id.title_bar);
        // If the label lookup fails, name stays null and the title is set to null.
        String name = null;
        try {
            name = getPackageManager().getActivityInfo(getComponentName(), 0).loadLabel(getPackageManager()).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        titleBar.setTitle(name);
        // The back item's id is the one onClick matches on to finish the screen.
        titleBar.setNavigationItem(new TitleMenuItem(R.id.btn_nav_bar_menu_back, 2131623999, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0));
        titleBar.setNavigationClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the back item finishes the screen here. A subclass that overrides onClick must
        // still handle this id or call super.
        if (v.getId() == R.id.btn_nav_bar_menu_back) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appHelper = PreferenceStore.getInstance(this);
        registerToastListener();
        // The view model is created before the binding so that setVariable below gets it rather
        // than null.
        if (getViewModelClass() != null) {
            viewModel = new ViewModelProvider(BaseActivity.this).get(getViewModelClass());
        }
        if (getLayoutId() != 0) {
            // This calls the setContentView override below. That override re-tags fl_content as
            // android.R.id.content, so the binding is made from the inflated subclass layout.
            binding = DataBindingUtil.setContentView(this, getLayoutId());
        }
        // binding is null when getLayoutId returned 0.
        if (binding != null) {
            // binding variable id of the view model
            binding.setVariable(3, viewModel);
        }
        if (viewModel != null) {
            // Registering as an observer is what makes the BaseViewModel lifecycle hooks fire.
            getLifecycle().addObserver(viewModel);
        }

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // initTitleBar must run before setStatusBarMode, because applyTitleStyle uses titleBar and
        // titleDivider without null checks.
        if (hasTitleBar()) {
            super.setContentView(2131492897);
            initTitleBar();
        } else {
            super.setContentView(2131492896);

        }
        // A white background with light mode gives black title text and a visible divider.
        setStatusBarMode(Color.WHITE, true);
        // Runs last, after the frame is in place, so the containers can be found.
        inflateContent(layoutResID);
    }



    /**
     * 设置加载中的状态
     */
    public void showLoading() {
        // The animation is restarted on every show, and hideLoading ends it.
        loadingView.restartAnimation();
        loadingView.setVisibility(View.VISIBLE);
    }


    public void showToast(String message) {
        // Messages that arrive after the activity is destroyed are dropped.
        if (!isDestroyed()) {
            ToastUtils.show(message);
        }
    }


    /**
     * 初始化状态栏和titlebar样式
     * 白底黑色文字与黑底白色文字
     */
    public final void applyTitleStyle(int titleBgColor, boolean isWithLightBg) {
        // Only valid when hasTitleBar is true; setStatusBarMode enforces this.
        titleBar.setBackgroundColor(titleBgColor);
        titleBar.setTitleColor(isWithLightBg ? Color.BLACK : Color.WHITE);
        // A light background gets black text and a shown divider. A dark one gets white text and a
        // hidden divider.
        if (isWithLightBg) {
            titleBar.setNavigationItem(new TitleMenuItem(R.id.btn_nav_bar_menu_back, 2131623998, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0));
            titleDivider.setVisibility(View.VISIBLE);
        } else {
            titleBar.setNavigationItem(new TitleMenuItem(R.id.btn_nav_bar_menu_back, 2131623999, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0));
            titleDivider.setVisibility(View.GONE);
        }
        titleBar.setNavigationClickListener(this);
    }

    /**
     * 设置标题
     */
    public void setTitleText(String title) {
        // Does nothing on screens without a title bar.
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    /**
     * 设置titlebar下面的分割线是否显示
     */
    public void setDividerVisible(boolean isHide) {
        // Passing true hides the divider and false shows it. Does nothing without a title bar.
        if(titleDivider != null){
            if(isHide){
                titleDivider.setVisibility(View.GONE);
            }else {
                titleDivider.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * 初始化状态栏
     */
    public void setStatusBarMode(int titleBgColor, boolean isWithLightBg) {
        if (isWithLightBg) {
            WindowUtils.setLightStatusBar(this, titleBgColor);
        } else {
            WindowUtils.setDarkStatusBar(this, titleBgColor);
        }
        // The title is styled only when a title bar exists, since titleBar is null otherwise.
        if (hasTitleBar()){
            applyTitleStyle(titleBgColor, isWithLightBg);
        }


    }

}
