// Stand-in for the JetpackMvvm library (me.hgj.jetpackmvvm), written from the app's calls only.
package me.hgj.jetpackmvvm.network.manager

/** The process-wide holder of the network state that screens observe. */
class NetworkStateManager private constructor() {

    /** The network state changes; observers get the latest one when they start observing. */
    val mNetworkStateCallback = StateLiveData<NetState>()

    companion object {
        /** The one instance; Kotlin callers use both `instance` and `getInstance()`. */
        @get:JvmName("instance")
        val instance: NetworkStateManager by lazy { NetworkStateManager() }

        fun getInstance(): NetworkStateManager = instance
    }
}
