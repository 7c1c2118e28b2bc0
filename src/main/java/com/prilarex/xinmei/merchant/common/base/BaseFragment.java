/*
 * Fragment base that inflates its view from a ViewBinding and keeps the host activity and a
 * loading dialog. It fires onLazyLoad once per created view, the first time the fragment is both
 * resumed and not hidden. onAttach stores the host, onCreateView builds the binding, and
 * onViewCreated creates the dialog and calls initData. onResume or onHiddenChanged then triggers
 * the lazy load, whichever sees the fragment visible first.
 */
package com.prilarex.xinmei.merchant.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.customview.progress.LoadingDialog;

/**
 * Fragment 基类: 按类型参数 B 生成 ViewBinding 作为视图，视图建好后调用 initData()，
 * 第一次显示时调用 onLazyLoad()。binding、所在页面和加载对话框另有页面使用的别名 (mBinding, mActivity, mDialog)。
 */
public abstract class BaseFragment<B extends ViewBinding> extends Fragment implements View.OnClickListener {

    protected B binding;
    protected B mBinding;
    protected AppCompatActivity activity;
    protected AppCompatActivity mActivity;
    protected LoadingDialog loadingDialog;
    protected LoadingDialog mDialog;
    /** onLazyLoad 已调用过 */
    protected boolean isDataLoaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity, otherwise this cast throws ClassCastException.
        activity = mActivity = (AppCompatActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = mBinding = BaseActivity.inflateBinding(getClass(), inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingDialog = mDialog = new LoadingDialog(activity, getString(R.string.loading));
        // The flag is reset for each view, so a view recreated from the back stack loads its data
        // again.
        isDataLoaded = false;
        initData();
    }

    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isDataLoaded && !isHidden()) {
            isDataLoaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Covers fragments shown by a transaction while already resumed, where onResume does not
        // run again; the flag keeps this path and onResume from both loading.
        if (!hidden && !isDataLoaded && isResumed()) {
            isDataLoaded = true;
            onLazyLoad();
        }
    }

    /**
     * 第一次对用户可见时调用一次
     */
    protected void onLazyLoad() {
    }

    @Override
    public void onClick(View v) {
    }

    public AppCompatActivity getLifecycleActivity() {
        return activity;
    }

    @Override
    public void onDestroyView() {
        // A still-showing loading dialog is closed here so it does not outlive the view.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroyView();
    }
}
