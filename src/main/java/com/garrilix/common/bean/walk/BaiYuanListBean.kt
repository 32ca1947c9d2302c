package com.garrilix.common.bean.walk

/** The hundred-yuan activity (Activity/baiyuan) with its rolling winners. */
class BaiYuanListBean {
    class RollData
}
