/*
 * Receives the common store list as picker items on success, or a message on failure.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.view;

import com.prilarex.xinmei.merchant.customview.pickerwidget.PickerItem;

import java.util.List;

public interface CommonStoreListView {

    void getCommonStoreListSucc(List<PickerItem> list);
    void getCommonStoreListFail(String msg);
}
