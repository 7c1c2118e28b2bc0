/*
 * Plain stand-in for Bugly's beta.UpgradeInfo (com.tencent.bugly, an app-upgrade service): a published version.
 */
package com.tencent.bugly.beta;

public class UpgradeInfo {
    public int versionCode;
}
