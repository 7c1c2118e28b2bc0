package com.prilarex.xinmei.merchant.config;

/**
 * 应用常量
 */
public class AppConfig {

    /** 提示显示后延迟关闭页面的时间(毫秒) */
    public static final int delayMillis = 1500;
    public static final int DELAY_MILLIS = delayMillis;

    /** 微信开放平台 AppID (占位值，与 CommonSelectCouponActivity 中的一致) */
    public static final String appId = "YOUR_WECHAT_APP_ID";
    public static final String wxAppId = appId;
    public static final String WX_APP_ID = appId;

    /** 当前版本号，与升级信息比较 (与 AndroidManifest 的 versionCode 一致) */
    public static final int versionCode = 1;
}
