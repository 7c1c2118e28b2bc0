/*
 * Plain stand-in for Bugly's beta.Beta (com.tencent.bugly; the served AAR needs its native library and the
 * upgrade server): there is no upgrade server, so a check finds no newer version.
 */
package com.tencent.bugly.beta;

public class Beta {

    public static void checkUpgrade(boolean isManual, boolean isSilence) {
    }

    public static UpgradeInfo getUpgradeInfo() {
        return null;
    }
}
