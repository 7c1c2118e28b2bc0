/*
 * Binds each menu label to a row with a title, a switch and a rounded remote image, and keeps each
 * row's switch state when rows are rebound. The adapter itself is the listener shared by every
 * switch: convert tags each switch with its row position, and both toggle callbacks read that tag
 * back through saveSwitchState to store the new state in switchStates, which convert reads on the
 * next bind.
 */
package com.prilarex.xinmei.merchant.ui.test;

import android.util.SparseBooleanArray;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.customview.RoundCornerImageView;
import com.prilarex.xinmei.merchant.customview.SwitchButton;

import java.util.List;

public class TestAdapter extends BaseCompatAdapter<String, BaseViewHolder>
implements SwitchButton.OnStateChangedListener {

    /**
     * Keyed by layout position; a row never toggled reads as off through the false default in
     * convert.
     */
    private final SparseBooleanArray switchStates = new SparseBooleanArray();

    public TestAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_left, item);
        SwitchButton sbMenu = helper.getView(R.id.sb_menu);
        // All rows share this one listener, so each row's position is kept in a view tag.
        sbMenu.setTag(R.id.sb_menu, helper.getLayoutPosition());
        // The stored state is applied on each bind, so a reused view shows this row's state rather
        // than that of the row it last showed.
        sbMenu.toggleSwitch(switchStates.get(helper.getLayoutPosition(), false));
        sbMenu.setOnStateChangedListener(this);
        RoundCornerImageView icImg = helper.getView(R.id.ic_img);
        // The 4dp radius is converted to pixels on each bind, and invalidate redraws the view with
        // it.
        icImg.cornerRadius = CommonUtils.dip2px(mContext, 4.0f);
        icImg.invalidate();
        ImageUtils.setIcons(mContext, "http://img.example/2018/07/04/06/9811f02942d34646af4d70812184628c.jpg", icImg);
    }

    @Override
    public void toggleToOff(SwitchButton view) {
        // The callback sets the switch itself before recording the state and showing the toast.
        view.toggleSwitch(false);
        saveSwitchState(view, false);
        ToastUtils.showToast(mContext, "关");
    }

    @Override
    public void toggleToOn(SwitchButton view) {
        view.toggleSwitch(true);
        saveSwitchState(view, true);
        ToastUtils.showToast(mContext, "开");
    }

    private void saveSwitchState(SwitchButton view, boolean on) {
        Object position = view.getTag(R.id.sb_menu);
        // A switch without an Integer tag is left unrecorded rather than failing.
        if (position instanceof Integer) {
            switchStates.put((Integer) position, on);
        }
    }
}
