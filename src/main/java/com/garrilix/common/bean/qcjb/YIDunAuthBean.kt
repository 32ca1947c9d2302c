package com.garrilix.common.bean.qcjb

/**
 * Yidun/oneclick, the one-click phone check; callers only look at whether the call succeeded, so
 * Result has no fields.
 */
class YIDunAuthBean {
    /**
     * An empty class: nothing from the body is kept here.
     */
    class Result
}
