package com.garrilix.common.bean.walk

/** The home's withdraw money info (Withdraw/withdrawMoney). */
class HomeWithdrawMoneyInfo
