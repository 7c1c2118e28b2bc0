package com.prilarex.flutter_platform_mixin;

/**
 * Stand-in for the in-house Flutter module's user info: the ids a Flutter page asks the app for.
 */
public class UserInfo {
    public final String craftsmanId;
    public final String storeId;

    public UserInfo(String craftsmanId, String storeId) {
        this.craftsmanId = craftsmanId;
        this.storeId = storeId;
    }
}
