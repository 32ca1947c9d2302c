package com.garrilix.common.bean.xyjb

/** The server's answer; the home reads nothing from it but its arrival. */
class NewerSignInWithdrawResultBean
