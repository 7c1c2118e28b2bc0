/*
 * Shows a list of delisted cards in one container fragment: index 0 from the intent shows
 * privilege cards, and any other index shows second-type cards for the store saved in preferences.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.card_set;

import androidx.fragment.app.Fragment;

import com.prilarex.xinmei.merchant.binding.FrameContainerBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.SecondCardSetFragment;

public class UnShelveCardActivity extends BaseActivity<FrameContainerBinding> {
    /**
     * 0 selects the privilege card list; it is read from the "index" extra in initData.
     */
    private int tabIndex = 0;

    private void addListFragment() {
        // Any index other than 0 falls to the second-type card fragment, which takes the stored
        // store id and store name.
        Fragment fragment = tabIndex == 0
                ? PrivilegeCardListFragment.newInstance(0, "", 0)
                : SecondCardSetFragment.newInstance(0, PreferenceUtils.getString("storeId"),
                PreferenceUtils.getString("storeName"));

        getSupportFragmentManager()
                .beginTransaction()
                .add(binding.container.getId(), fragment)
                .commit();
    }

    @Override
    public void initData() {
        tabIndex = getIntent().getIntExtra("index", 0);
        String title = tabIndex == 0 ? "已下架特权卡" : "已下架次卡";
        initToolbar(this, title);
        addListFragment();
    }
}
