/*
 * Shows label groups in a list whose header shows the selection count, inside the
 * RelevanceUserActivity host. newInstance serializes the groups and the already selected customers
 * to JSON arguments, and initData parses them back. The adapter is built with the selected
 * customers but displays the groups. A click on the header hands control to the host activity. The
 * public methods let the host replace the data, update the count text, and clear or restore the
 * selection.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseFragment;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.databinding.FragmentRelevantUserBinding;
import com.prilarex.xinmei.merchant.ui.workbench.view.coupon.adapter.NewRelevanceUserAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing.model.CustomerBean;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing.model.LabelGroup;

import java.util.ArrayList;
import java.util.List;

public class RelevantUserFragment extends BaseFragment<FragmentRelevantUserBinding> {
    private NewRelevanceUserAdapter mAdapter;
    private List<LabelGroup> configList;
    RecyclerView rvRelevanceUser;
    TextView tvSelectNum;
    private List<CustomerBean> selectDatasList;

    /**
     * Both lists travel as JSON strings, so the fragment works on parsed copies, not on the
     * caller's list objects.
     */
    public static RelevantUserFragment newInstance(List<LabelGroup> configListBean, List<CustomerBean> selectDatasList) {
        Bundle bundle = new Bundle();
        RelevantUserFragment fragment = new RelevantUserFragment();
        bundle.putString("configListBean", JSON.toJSONString(configListBean));
        bundle.putString("selectDatasList", JSON.toJSONString(selectDatasList));
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initData() {
        initView();
        if (getArguments() != null) {
            configList = new ArrayList<>();
            selectDatasList = new ArrayList<>();
            // Each list falls back to empty when its JSON argument is empty.
            if (!TextUtils.isEmpty(getArguments().getString("configListBean"))) {
                configList = JSON.parseArray(getArguments().getString("configListBean"), LabelGroup.class);
            }

            if (!TextUtils.isEmpty(getArguments().getString("selectDatasList"))) {
                selectDatasList = JSON.parseArray(getArguments().getString("selectDatasList"), CustomerBean.class);
            }
        }
        PreferenceUtils.getString("storeId");
        rvRelevanceUser.setLayoutManager(new MyLinearLayoutManager(mActivity));
        // The selected customers go to the adapter constructor, while setNewData below makes
        // configList the displayed rows.
        mAdapter = new NewRelevanceUserAdapter(R.layout.item_new_relevance_user, selectDatasList);
        // The header is inflated without a parent. Its layout_top click is handled in onClick, and
        // tvSelectNum is kept for setSelectNum.
        View headerView = LayoutInflater.from(mActivity).inflate(R.layout.layout_relevant_user_inflate, null);
        tvSelectNum = headerView.findViewById(R.id.tv_select_num);
        RelativeLayout selectServeLayout = headerView.findViewById(R.id.layout_top);
        selectServeLayout.setOnClickListener(this);
        mAdapter.setHeaderView(headerView);
        rvRelevanceUser.setAdapter(mAdapter);
        mAdapter.setNewData(configList);

    }

    /**
     * Only rvRelevanceUser is stored; initData needs it before setting the layout manager.
     */
    private void initView() {
        RelativeLayout llytSelectProject = mBinding.llytSelectProject;
        TextView tvTipContent = mBinding.tvTipContent;
        RecyclerView rvUser = mBinding.rvUser;
        RelativeLayout llytSelectServe = mBinding.llytSelectServe;
        TextView tvTipProject = mBinding.tvTipProject;
        RecyclerView rvSelectServeProject = mBinding.rvSelectServeProject;
        RelativeLayout llytUserListHeader = mBinding.llytUserListHeader;
        TextView tvIsUserTipContent = mBinding.tvIsUserTipContent;
        RecyclerView rvIsHaveUser = mBinding.rvIsHaveUser;
        RelativeLayout llytIsUser = mBinding.llytIsUser;
        rvRelevanceUser = mBinding.rvRelevanceUser;

    }

    @Override
    public void onClick(View v) {
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.layout_top:
                // Assumes the host is a RelevanceUserActivity; any other host would throw
                // ClassCastException on this cast.
                if (mActivity != null) {
                    ((RelevanceUserActivity) mActivity).toSelectServeProject();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 刷新适配器
     *
     * @param list 选中的用户
     */
    public void refreshAdapter(List<CustomerBean> list) {
        // Hands the new selection to the adapter through its reload method.
        mAdapter.setNewDataReloadPage(list);
    }

    /**
     * 更新页面选择的数量
     *
     * @param result 显示的文字
     */
    public void setSelectNum(String result) {
        // tvSelectNum exists only after initData has inflated the header.
        tvSelectNum.setText(result);
    }

    public void updateAdapter(boolean reset, boolean isButton) {
        // Passes both flags to the adapter's cleanAppointDatas, which decides what selection data
        // is removed.
        mAdapter.cleanAppointDatas(reset, isButton);
    }

    public void reLoadPage() {
        // Clears the adapter's selections, then shows the original label groups again.
        mAdapter.cleanSelectDatas(true);
        mAdapter.setNewData(configList);
    }
}
