/*
 * Holds a member id. The nested UserInfoAlt is a separate static class with its own id and mobile,
 * and it is the type QueryMerberListAdapter renders row by row.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.model;

/**
 * 会员信息 (按手机号查询的结果)
 */
public class UserInfo {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * 关键字查询会员列表的一项
     */
    public static class UserInfoAlt {

        private String id;
        private String mobile;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
