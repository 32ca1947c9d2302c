package com.garrilix.common.event

/** The answer of the NetEase captcha check (Yidun/verify): passed or not. */
class YiDunVerifyEvent(val result: Boolean)
