package com.garrilix.common.bean.walk

/** The home's withdraw money info (Withdraw/withdrawMoney). */
class HomeWithdrawMoneyInfo {
    /** The user's money in yuan. */
    var money: Double = 0.0
}
