package com.garrilix.common.bean.qcjb

/**
 * chuangguan/txapply; callers only look at whether the call succeeded, so Result has no fields.
 */
class ApplyWithdrawBean {
    /**
     * An empty class: whatever the body holds, nothing of it is kept.
     */
    class Result
}
