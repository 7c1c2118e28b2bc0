/*
 * Thin base for list adapters on BaseQuickAdapter: both constructors only forward the item layout
 * resource and, optionally, the starting data list to the library.
 */
package com.prilarex.xinmei.merchant.common.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 列表适配器基类
 */
public abstract class BaseCompatAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseCompatAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BaseCompatAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
