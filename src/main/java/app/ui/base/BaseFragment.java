/*
 * Builds each fragment's view in layers. A shell layout, with or without a title bar, gets the
 * subclass's data-binding layout added to its content container, and a loading view starts hidden.
 * onCreateView fills the public fields (helper, binding, viewModel, titleBar, loadingView) before
 * onViewCreated calls setupView, so subclasses can use them there. View models come from an
 * application-wide AndroidViewModel factory, and each one observes the fragment's lifecycle.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.chat.dukou.App;
import com.chat.dukou.R;
import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.widget.LoadingView;
import com.chat.dukou.widget.titlebar.TitleBar;

import app.prefs.PreferenceStore;
import app.util.ToastUtils;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseFragment<B extends ViewDataBinding, V extends BaseViewModel> extends Fragment implements HasDefaultViewModelProviderFactory, View.OnClickListener {

    public TitleBar titleBar;
    public B binding;
    public V viewModel;
    public FrameLayout contentLayout;
    public LoadingView loadingView;
    public View rootView;

    public PreferenceStore helper;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses the App instance, so view models that need the application can be built; the
        // ViewModelProvider(this) call in onCreateView uses this factory.
        return ViewModelProvider.AndroidViewModelFactory.getInstance(App.getAppInstance());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        helper = PreferenceStore.getInstance(getContext());
        // Only the titled shell runs findTitleBar, so without a title bar titleBar is not set
        // here; the title methods check it for null.
        if (hasTitleBar()) {
            rootView = inflater.inflate(R.layout.common_base_layout, container, false);
            findTitleBar(rootView);
        } else {
            rootView = inflater.inflate(R.layout.common_base_no_title_layout, container, false);
        }
        contentLayout = rootView.findViewById(R.id.content_layout);
        // The binding is inflated unattached and then added to contentLayout, not to the container
        // the fragment was given.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // When this returns null, viewModel is not assigned, so on first creation null is bound to
        // the layout.
        if (getViewModelClass() != null) {
            viewModel = new ViewModelProvider(this).get(getViewModelClass());
            // The view model follows the fragment's own lifecycle, not the view's lifecycle.
            getLifecycle().addObserver(viewModel);
        }
        // 3 is the binding variable id of the view model
        binding.setVariable(3, viewModel);
        contentLayout.addView(binding.getRoot());
        loadingView = rootView.findViewById(R.id.loading_view);
        // Starts hidden; subclasses show it while work is in progress.
        loadingView.setVisibility(View.GONE);
        return rootView;
    }

    public final void findTitleBar(View view) {
        // A null view leaves titleBar unchanged.
        if (view != null) {
            titleBar = view.findViewById(R.id.titleBar);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so binding, viewModel and the shell views are already set.
        setupView(view, savedInstanceState);
    }

    public abstract void setupView(View view, @Nullable Bundle savedInstanceState);

    public abstract boolean hasTitleBar();

    public abstract int getLayoutId();


    public abstract Class<V> getViewModelClass();


    public void showTitle(String title) {
        if (titleBar != null) titleBar.setTitle(title);
    }

    public void showToast(String msg) {
        // Skips the toast when the fragment has no host activity or that activity is destroyed.
        if (this.getActivity() == null || this.getActivity().isDestroyed()) return;
        ToastUtils.show(msg);
    }

    public void showTitleRes(int resId) {
        if (titleBar != null) titleBar.setTitle(resId);
    }

    /**
     * Does nothing by default; subclasses override it for views that use this fragment as their
     * click listener.
     */
    @Override
    public void onClick(View v) {

    }
}
