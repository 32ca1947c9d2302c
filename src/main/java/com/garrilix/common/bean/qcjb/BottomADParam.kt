package com.garrilix.common.bean.qcjb

/** A bottom banner ad's slot: in a dialog or not, the module it reports, the task did. */
data class BottomADParam(val isDialog: Boolean, val module_type: String?, val did: String?)
