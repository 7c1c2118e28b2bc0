package com.prilarex.xinmei.merchant.ui.login.forgetpassword.view;

/**
 * @Description: 忘记密码 view层
 */
public interface ForgetPasswordView {
    /**
     * 获取验证码失败
     *
     * @param e 失败信息
     */
    void getMsgCodeFail(String e);

    /**
     * 获取验证码成功
     */
    void getMsgCodeSucc();

    /**
     * 忘记密码失败
     *
     * @param e 失败信息
     */
    void getForgetPasswordFail(String e);

    /**
     * 忘记密码成功
     */
    void getForgetPasswordSucc();
}
