package com.garrilix.common.bean.qcjb

/**
 * Users/bindPhone; callers only look at whether the call succeeded, so Result has no fields.
 */
class BindMobileBean {
    /**
     * An empty class: nothing from the body is kept here.
     */
    class Result
}
