package com.prilarex.xinmei.merchant.common.watcher;

/**
 * A list row's switch was turned on or off.
 */
public interface SwitchToggleListener {
    void onSwitchToggle(int position, boolean isChecked);
}
