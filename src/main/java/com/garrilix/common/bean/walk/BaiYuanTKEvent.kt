package com.garrilix.common.bean.walk

/** The hundred-yuan activity's data came: its dialog shows it. */
class BaiYuanTKEvent(val data: BaiYuanListBean)
