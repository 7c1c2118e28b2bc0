/*
 * Wraps a LoginUser as an entry for a sectioned list: either a header row carrying a title or a
 * data row carrying the user, plus three flags for the row. Both constructors set the relate and
 * other flags. The current-login flag starts false and changes only through its setter.
 */
package com.prilarex.xinmei.merchant.ui.login.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class LoginModelSection extends SectionEntity<LoginUser> {
    private boolean isRelate;
    private boolean isCurrentLogin;
    private boolean isOther;

    public boolean isCurrentLogin() {
        return isCurrentLogin;
    }

    public boolean isOther() {
        return isOther;
    }

    public boolean isRelate() {
        return isRelate;
    }

    public void setCurrentLogin(boolean currentLogin) {
        isCurrentLogin = currentLogin;
    }

    public void setOther(boolean other) {
        isOther = other;
    }

    public void setRelate(boolean relate) {
        isRelate = relate;
    }

    public LoginModelSection(boolean isHeader, String header, boolean isRelate, boolean isOther) {
        super(isHeader, header);
        this.isRelate = isRelate;
        this.isOther = isOther;
    }


    public LoginModelSection(LoginUser loginUserMergeModel, boolean isRelate, boolean isOther) {
        super(loginUserMergeModel);
        this.isRelate = isRelate;
        this.isOther = isOther;
    }
}
