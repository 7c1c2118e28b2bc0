package com.prilarex.xinmei.merchant.common.base;

import androidx.viewbinding.ViewBinding;

/**
 * 使用 ViewBinding 的 Fragment 基类
 */
public abstract class BaseBindingFragment<B extends ViewBinding> extends BaseFragment<B> {
}
