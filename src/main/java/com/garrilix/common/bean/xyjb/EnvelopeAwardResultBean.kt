/*
 * Holds two nullable integer fields, each defaulting to zero when absent.
 */
package com.garrilix.common.bean.xyjb

data class EnvelopeAwardResultBean(
    var hongbao_ad_type : Int? = 0,
    var hongbao_type : Int? = 0
)
