/*
 * Dialog offering three card types to create. initView wires the click listeners, and onClick
 * starts the create activity that matches the clicked id, then dismisses the dialog. The second
 * card and club card screens get flag 0 plus the store id and name read from preferences. The
 * privilege card screen gets no extras.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.card_set.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.MerchantCardBinding2;
import com.prilarex.xinmei.merchant.common.base.BaseBindingDialog;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.card_set.CreatePrivilegeCardActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.club_card.CreateClubCardActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.CreateSecondCardActivity;

public class CardTypeDialog extends BaseBindingDialog<MerchantCardBinding2> implements View.OnClickListener {

    public CardTypeDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        binding.iconView.setOnClickListener(this);
        binding.clubCardRow.setOnClickListener(this);
        binding.privilegeCardRow.setOnClickListener(this);
        binding.secondCardRow.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // An id with no matching case still reaches dismiss, so every click closes the dialog.
        switch (v.getId()) {
            case R.id.row_a:
                getContext().startActivity(new Intent(getContext(), CreatePrivilegeCardActivity.class));
                break;
            case R.id.row_b:
                // storeId and storeName are read at click time, so they reflect whatever store is
                // saved in preferences at that moment.
                getContext().startActivity(new Intent(getContext(), CreateSecondCardActivity.class)
                        .putExtra("flag", 0)
                        .putExtra("storeId", PreferenceUtils.getString("storeId"))
                        .putExtra("storeName", PreferenceUtils.getString("storeName")));
                break;
            case R.id.row_c:
                getContext().startActivity(new Intent(getContext(), CreateClubCardActivity.class)
                        .putExtra("flag", 0)
                        .putExtra("storeId", PreferenceUtils.getString("storeId"))
                        .putExtra("storeName", PreferenceUtils.getString("storeName")));
                break;
        }
        dismiss();
    }
}
