/*
 * Result callbacks for a login screen: users or an error for login, and a flag or an error for
 * code requests.
 */
package com.prilarex.xinmei.merchant.ui.login.view;

import com.prilarex.xinmei.merchant.ui.login.model.LoginUser;

import java.util.List;

public interface LoginView {
    void getLoginSucc(List<LoginUser> loginUserModel);

    void getLoginFail(String msg);


    void getCodeMsgSucc(Boolean msg);

    void getCodeMsgFail(String msg);
}
