/*
 * Callbacks a member search reports to: the matched UserInfoAlt list on success, or the failure
 * message.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.view;

import com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.model.UserInfo;

import java.util.List;

public interface MemberView {
    void getMemberInfoSucc(List<UserInfo.UserInfoAlt> result);

    void getMemberInfoFail(String info);
}
