/*
 * Shows store service items passed through newInstance and reports the user's choices to the
 * hosting SelectServeProjectActivity. With flag 0 only one child view is marked selected at a
 * time, and its item goes to getSingleSelectProject. Any other flag lets several items be toggled,
 * their count and recharge-gift type changed and a price edited, each change going to
 * getSelectProject or setItem. The ItemsBean objects in items are changed in place, and the host
 * can redraw them through notifyDataSetChanged.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.project_management;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.ListPageBinding2;
import com.prilarex.xinmei.merchant.common.base.BaseBindingFragment;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.adapter.SelectServeProjectAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.StoreBasicItemModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 选择服务项目
 */
public class SelectServeProjectFragment extends BaseBindingFragment<ListPageBinding2> {

    /**
     * 控件
     */
    RecyclerView recyclerView;

    /**
     * Replaced by the list from the arguments in onLazyLoad.
     */
    private List<StoreBasicItemModel.ItemsBean> items = new ArrayList<>();
    private SelectServeProjectAdapter adapter;
    /**
     * 0 means single selection; any other value enables the multi-select handlers.
     */
    private int flag = 0;
    /**
     * The view selected last in single mode; it is cleared when a different view is tapped.
     */
    private View selectedView;
    private int type;

    private void bindViews() {
        recyclerView = binding.recyclerView;
    }

    /**
     * The cast to Serializable throws ClassCastException if the list type is not serializable,
     * such as one that is not an ArrayList.
     */
    public static SelectServeProjectFragment newInstance(int flag, int type, List<StoreBasicItemModel.ItemsBean> data  ) {
        SelectServeProjectFragment fragment = new SelectServeProjectFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("flag", flag);
        args.putSerializable("data", (Serializable) data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();

        bindViews();
        //获取上个页面数据
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.flag = bundle.getInt("flag");
            this.type = bundle.getInt("type");
            // If the "data" key is missing, getSerializable returns null and items becomes null.
            this.items = (List<StoreBasicItemModel.ItemsBean>) bundle.getSerializable("data");
        }

        recyclerView.setLayoutManager(new MyLinearLayoutManager(getContext()));
        if (recyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        adapter = new SelectServeProjectAdapter(R.layout.item_select_serve_project, items, type);
        recyclerView.setAdapter(adapter);

        if (flag == 0) {
            adapter.setOnItemChildClickListener((adapter, view, position) -> onSingleSelect(adapter, view, position));
        } else {
            adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
            adapter.setOnPrivilegePriceEditListener(itemsBean -> onPriceEdit(itemsBean));
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 刷新待选项目列表
     */
    public void notifyDataSetChanged() {
        // adapter is null before onLazyLoad, so a call made earlier does nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /*************************************Function start*******************************************************/
    /**
     * 单选
     */
    private void onSingleSelect(BaseQuickAdapter adapter, View view, int position) {
        // Keeps at most one view selected by clearing the previous one.
        if (selectedView != null && selectedView != view) {
            selectedView.setSelected(false);
        }
        view.setSelected(true);
        selectedView = view;

        StoreBasicItemModel.ItemsBean item = items.get(position);
        item.setSelected(view.isSelected());
        // The host may already be gone, in which case the choice is not reported.
        if (getLifecycleActivity() == null) {
            return;
        }
        ((SelectServeProjectActivity) getLifecycleActivity()).getSingleSelectProject(item);
    }

    /**
     * RecyclerView中子元素点击事件
     *
     * @param adapter adapter
     * @param view    view
     * @param pos     选中项pos
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
        int id = view.getId();
        StoreBasicItemModel.ItemsBean item = this.items.get(pos);
        // The count is read before any change; the branches below build on it.
        int total = item.getTotal();
        if (id == R.id.cl_container) {
            // Tapping the row toggles its selection and reports the item.
            item.setSelected(!item.isSelected());
            adapter.notifyItemChanged(pos);
            if (getLifecycleActivity() == null) {
                return;
            }
            ((SelectServeProjectActivity) getLifecycleActivity()).getSelectProject(item);
        } else if (view.getId() == R.id.iv_select) {
            // Adds one, for example 2 becomes 3.
            item.setTotal(total + 1);
            adapter.notifyItemChanged(pos);
            if (getLifecycleActivity() != null) {
                ((SelectServeProjectActivity) getLifecycleActivity()).setItem(item);
            }
        } else if (view.getId() == R.id.iv_del) {
            // The count never drops below 1: at 1 the tap does nothing.
            if (total > 1) {
                item.setTotal(total - 1);
                adapter.notifyItemChanged(pos);
                if (getLifecycleActivity() != null) {
                    ((SelectServeProjectActivity) getLifecycleActivity()).setItem(item);
                }
            }
        } else if (view.getId() == R.id.sb_recharge_gift) {
            // Toggles between 1 and 0; any other value becomes 1.
            item.setRechargeGiftType(item.getRechargeGiftType() == 1 ? 0 : 1);
            adapter.notifyItemChanged(pos);
            if (getLifecycleActivity() != null) {
                ((SelectServeProjectActivity) getLifecycleActivity()).setItem(item);
            }
        }
    }

    /**
     * Passes the item whose price the adapter edited on to the host.
     */
    private void onPriceEdit(StoreBasicItemModel.ItemsBean bean) {
        if (getLifecycleActivity() == null) {
            return;
        }
        ((SelectServeProjectActivity) getLifecycleActivity()).setItem(bean);
    }
}
