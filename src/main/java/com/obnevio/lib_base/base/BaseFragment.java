package com.obnevio.lib_base.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.obnevio.lib_base.R;
import com.obnevio.lib_base.event.Message;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Fragment base of the MVVM screens: inflates getLayoutResId() (through data binding when DB is a
 * generated binding), creates the VM named by the first type argument, wires its defUI events,
 * then runs initView, initData and startObserve.
 */
public abstract class BaseFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends SupportFragment {

    protected VM mViewModel;
    protected DB mBinding;
    private Dialog loading;

    public VM getMViewModel() {
        return mViewModel;
    }

    protected abstract int getLayoutResId();

    protected abstract void initView(@Nullable Bundle savedInstanceState);

    protected abstract void initData();

    protected void startObserve() {
    }

    /** true registers the fragment with EventBus from onAttach to onDestroy */
    public boolean userEventBus() {
        return false;
    }

    @Override
    public void onAttach(@NonNull android.content.Context context) {
        if (userEventBus()) org.greenrobot.eventbus.EventBus.getDefault().register(this);
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        if (userEventBus()) org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this).keyboardEnable(true).init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Type[] args = typeArguments();
        if (args != null && args[1] instanceof Class && args[1] != ViewDataBinding.class
                && ViewDataBinding.class.isAssignableFrom((Class<?>) args[1])) {
            mBinding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
            mBinding.setLifecycleOwner(this);
            return mBinding.getRoot();
        }
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Type[] args = typeArguments();
        Class<?> vm = args != null && args[0] instanceof Class ? (Class<?>) args[0] : BaseViewModel.class;
        mViewModel = (VM) new ViewModelProvider(this, new ViewModelFactory()).get((Class<BaseViewModel>) vm);
        getLifecycle().addObserver(mViewModel);
        registerDefUIChange();
        initView(savedInstanceState);
        initData();
        startObserve();
    }

    /** the type arguments of the nearest generic superclass that names them */
    private Type[] typeArguments() {
        Class<?> c = getClass();
        while (c != null && c != BaseFragment.class) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getActualTypeArguments().length == 2) {
                return ((ParameterizedType) t).getActualTypeArguments();
            }
            c = c.getSuperclass();
        }
        return null;
    }

    private void registerDefUIChange() {
        mViewModel.getDefUI().getShowDialog().observe(getViewLifecycleOwner(), it -> showLoading());
        mViewModel.getDefUI().getDismissDialog().observe(getViewLifecycleOwner(), it -> dismissLoading());
        mViewModel.getDefUI().getToastEvent().observe(getViewLifecycleOwner(), it -> {
            if (it != null) ToastUtils.showShort(it);
        });
        mViewModel.getDefUI().getMsgEvent().observe(getViewLifecycleOwner(), this::handleEvent);
    }

    protected void handleEvent(Message msg) {
    }

    protected void showLoading() {
        if (loading == null) {
            loading = new Dialog(requireContext());
            loading.setContentView(R.layout.custom_progress_dialog_view);
            loading.setCancelable(false);
        }
        loading.show();
    }

    protected void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        initImmersionBar();
    }

    @Override
    public void onDestroyView() {
        dismissLoading();
        super.onDestroyView();
    }
}
