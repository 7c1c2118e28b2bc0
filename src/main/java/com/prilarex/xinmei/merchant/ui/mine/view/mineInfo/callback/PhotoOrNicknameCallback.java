/*
 * Callback pair for an update result: a success signal with no arguments, or a failure that
 * carries a message string.
 */
package com.prilarex.xinmei.merchant.ui.mine.view.mineInfo.callback;

public interface PhotoOrNicknameCallback {

    void updatePhotoOrNicknameSucc();

    void updatePhotoOrNicknameFail(String msg);
}
