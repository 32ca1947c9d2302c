package com.garrilix.common.bean.walk

/** Asks the home to reload its data ([refresh]) after a reward shown at [position]. */
class RefreshHomeEvent(val refresh: Boolean, val position: Int) {
    /**
     * Only the main list's position has a named constant here.
     */
    companion object {
        /** The step home's main list. */
        const val POSITION_HOME_MAIN = 0
    }
}
