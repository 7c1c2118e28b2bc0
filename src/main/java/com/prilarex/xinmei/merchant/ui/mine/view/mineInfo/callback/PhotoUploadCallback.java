/*
 * Callback for an upload that gives back a URL string on success or a message on failure, plus the
 * same success and failure pair that PhotoOrNicknameCallback declares.
 */
package com.prilarex.xinmei.merchant.ui.mine.view.mineInfo.callback;

public interface PhotoUploadCallback {

    void uploadPhotoFileSucc(String url);

    void uploadPhotoFileFail(String msg);

    void updatePhotoOrNicknameSucc();

    void updatePhotoOrNicknameFail(String msg);
}
