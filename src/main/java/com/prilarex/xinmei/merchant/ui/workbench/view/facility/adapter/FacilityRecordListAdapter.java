/*
 * Binds operation records. Each row shows the operator's name, falling back to 管理员 when it is
 * empty, the operation time as given, and the operator's avatar.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.facility.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.customview.AvatarView;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.model.OperateInfo;

import java.util.List;

/**
 * 操作记录的Adapter
 */
public class FacilityRecordListAdapter extends BaseCompatAdapter<OperateInfo, BaseViewHolder> {

    public FacilityRecordListAdapter(List<OperateInfo> list) {
        super(R.layout.layout_out_item_operate_record, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateInfo item) {
        // The time text is shown exactly as received, without date formatting, unlike the dye
        // record lists.
        helper.setText(R.id.tv_employee_name, TextUtils.isEmpty(item.getOperate())?"管理员":item.getOperate())
                .setText(R.id.tv_retail_date, item.getOperateTime());
        ((AvatarView) helper.getView(R.id.av_operate_avatar)).setAvatarUrl(item.getOperatePic());
    }
}
