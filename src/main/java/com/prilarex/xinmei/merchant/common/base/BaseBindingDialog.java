/*
 * The binding is inflated in the constructor so subclasses can fill views before the dialog is
 * shown; onCreate then installs it full-width at getWindowHeight's height and calls afterCreate.
 */
package com.prilarex.xinmei.merchant.common.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.viewbinding.ViewBinding;

/**
 * 使用 ViewBinding 的对话框基类: 创建时按类型参数 B 生成 binding 并调用 initView()；
 * 显示时设为内容，按 getWindowHeight() 设置窗口高度，再调用 afterCreate()。
 */
public abstract class BaseBindingDialog<B extends ViewBinding> extends Dialog {

    protected B binding;
    protected Context context;

    public BaseBindingDialog(Context context) {
        super(context);
        this.context = context;
        binding = BaseActivity.inflateBinding(getClass(), getLayoutInflater(), null);
        // initView runs inside this constructor, before a subclass's own field initializers have
        // run, so it must not read fields the subclass assigns in their declarations.
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getWindowHeight());
        }
        afterCreate();
    }

    protected abstract void initView();

    /**
     * 窗口高度(像素)，默认随内容
     */
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected void afterCreate() {
    }
}
