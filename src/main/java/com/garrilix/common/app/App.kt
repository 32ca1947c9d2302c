package com.garrilix.common.app

/** The in-app splash's state as the ad code sets it: whether it is up, and its stage (0 = showing). */
object App {
    @Volatile
    private var splashFlag = false

    @Volatile
    private var splashState = 0

    @JvmStatic
    fun setSplashFlag(flag: Boolean) {
        splashFlag = flag
    }

    @JvmStatic
    fun setSplashState(state: Int) {
        splashState = state
    }
}
