package com.garrilix.common.bean.walk;

/** The user's gold changed: the withdraw page reloads the balance. */
public class RefreshWithdrawCoinEvent {
}
