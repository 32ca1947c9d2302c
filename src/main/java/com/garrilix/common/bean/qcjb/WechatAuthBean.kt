package com.garrilix.common.bean.qcjb

/**
 * Users/bindwx; the body is read as this bean itself, and callers only look at whether the call
 * succeeded, so it has no fields.
 */
class WechatAuthBean
