package com.prilarex.xinmei.merchant.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.customview.progress.LoadingDialog;

/**
 * MVP Fragment 基类: 按类型参数 B 生成 ViewBinding，initPresener() 创建 presenter 并绑定本 Fragment，
 * 视图建好后调用 initData()，第一次显示时调用 lazyLoad()。
 */
public abstract class BaseMvpFragment<B extends ViewBinding, P extends PresenterHolder> extends Fragment {

    protected B mBinding;
    protected P mPresenter;
    protected Activity mActivity;
    protected LoadingDialog mDialog;
    /** lazyLoad 已调用过 */
    protected boolean isDataLoaded;

    protected abstract P initPresener();

    protected abstract void initData();

    /**
     * 第一次对用户可见时调用一次
     */
    protected void lazyLoad() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = BaseActivity.inflateBinding(getClass(), inflater);
        return mBinding.getRoot();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mDialog = new LoadingDialog(mActivity, getString(R.string.loading));
        mPresenter = initPresener();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        isDataLoaded = false;
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isDataLoaded && !isHidden()) {
            isDataLoaded = true;
            lazyLoad();
        }
    }

    public Activity getLifecycleActivity() {
        return mActivity;
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        super.onDestroyView();
    }
}
