package com.garrilix.common.bean.qcjb

/**
 * Yidun/sendCode; callers only look at whether a result came, so Result has no fields.
 */
class SendCodeBean {
    /**
     * An empty class: the body's content is never kept here.
     */
    class Result
}
