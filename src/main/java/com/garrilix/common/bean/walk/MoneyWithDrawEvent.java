package com.garrilix.common.bean.walk;

/** Asks the home to start the withdraw of the user's money. */
public class MoneyWithDrawEvent {
}
