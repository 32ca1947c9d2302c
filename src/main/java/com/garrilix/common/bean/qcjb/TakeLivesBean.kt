package com.garrilix.common.bean.qcjb

/**
 * getuserlive, free energy; the body is read as Result.
 */
class TakeLivesBean {
    /**
     * lives is the energy after taking.
     */
    data class Result(
        var lives: Int? = 0
    )
}
