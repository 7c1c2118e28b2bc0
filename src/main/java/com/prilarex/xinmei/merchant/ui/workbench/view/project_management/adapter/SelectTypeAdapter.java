/*
 * Lists AllCategoryModel categories for choosing one, and highlights the row whose category id
 * equals the id given at construction. An edit mode, switched by setEditDatas, changes each row's
 * marker between a minus icon and a plain circle. Switching the mode rebinds every row. Row taps
 * are reported as child clicks.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.project_management.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.AllCategoryModel;

/**
 * @decs: 选择分类
 */
public class SelectTypeAdapter extends BaseCompatAdapter<AllCategoryModel, BaseViewHolder> {
    private String selectedCategoryId;
    private boolean editMode;

    public SelectTypeAdapter(int layoutId, String selectedCategoryId) {
        super(layoutId);
        this.selectedCategoryId = selectedCategoryId;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllCategoryModel item) {
        ConstraintLayout clContainer = helper.getView(R.id.cl_container);
        TextView tvDel = helper.getView(R.id.tv_select);
        helper.setText(R.id.tv_title, item.getCategoryName())
                .addOnClickListener(R.id.cl_container);
        // The highlight is cleared before the check so that a recycled row does not keep an
        // earlier highlight. A null or empty selectedCategoryId highlights no row. When an id is
        // set, getCategoryId() is dereferenced, so it must not be null.
        clContainer.setSelected(false);
        if (!TextUtils.isEmpty(selectedCategoryId)) {
            if (item.getCategoryId().equals(selectedCategoryId)) {
                clContainer.setSelected(true);
            }
        }
        // Edit mode shows the minus marker and normal mode shows the plain circle. The mode is
        // read at bind time.
        if (editMode) {
            tvDel.setBackgroundResource(R.mipmap.ic_minus_container);
        } else {
            tvDel.setBackgroundResource(R.drawable.ic_circulo_garay);
        }
    }

    /**
     * notifyDataSetChanged rebinds all rows, so every marker switches to the new mode at once.
     */
    public void setEditDatas(boolean edit) {
        editMode = edit;
        notifyDataSetChanged();
    }
}
