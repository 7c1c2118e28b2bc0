/*
 * Callbacks through which the presenter reports the result of sending a verification code and of
 * changing a password or phone number.
 */
package com.prilarex.xinmei.merchant.ui.mine.view.setting;

public interface AccountUpdateView {
  // 发送验证码
  void getMsgCodeFail(String msg);

  void getMsgCodeSucc();

  // 修改密码和手机号
  void updataPasswordOrPhoneFail(String msg);

  void updataPasswordOrPhoneSucc();
}
