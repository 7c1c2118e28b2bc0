/*
 * Plain data holder: both strings are stored and read back exactly as given, null included.
 */
package com.prilarex.xinmei.merchant.ui.workbench.model;

/**
 * 工作台横幅广告: 图片地址和点击后打开的链接
 */
public class AddInfoBean {

    private String imgUrl;
    private String linkUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
