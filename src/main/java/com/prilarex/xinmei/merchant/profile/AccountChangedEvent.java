package com.prilarex.xinmei.merchant.profile;

/**
 * EventBus event: the user logged out or switched account; MainActivity clears the session and
 * returns to the login screen. account is the new account, or null on logout.
 */
public class AccountChangedEvent {
    private final String account;

    public AccountChangedEvent(String account) {
        this.account = account;
    }
}
