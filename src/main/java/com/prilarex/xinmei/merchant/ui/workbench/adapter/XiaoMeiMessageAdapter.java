/*
 * Shows helper messages in day sections: header rows show a Chinese day name built from the
 * section's header value, and content rows show a record's text and action button.
 */
package com.prilarex.xinmei.merchant.ui.workbench.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.ui.workbench.model.HelperRecordPage;
import com.prilarex.xinmei.merchant.ui.workbench.model.HelperRecordSection;

/**
 * 小美消息列表
 */
public class XiaoMeiMessageAdapter extends BaseSectionQuickAdapter<HelperRecordSection, BaseViewHolder> {

    public XiaoMeiMessageAdapter() {
        // The content layout comes first and the header layout second; the list starts with null
        // data.
        super(R.layout.item_section_helper_content, R.layout.item_section_helper_head, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelperRecordSection item) {
        // Content sections carry their record in t, while header sections carry only header and
        // are bound by convertHead.
        HelperRecordPage.HelperRecord record = item.t;
        helper.setText(R.id.content_tv, record.getContent())
                .setText(R.id.item_button, record.getBtnText())
                // 头像始终显示
                .setVisible(R.id.avatar_view, true)
                // 按钮：意向类型不为空且不为 2 时显示，否则隐藏
                .setGone(R.id.item_button, record.getIntendType() != null && record.getIntendType() != 2);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, HelperRecordSection item) {
        helper.setText(R.id.section_title, DateTimeUtils.getDayChineseName(item.header));
    }
}
