// Stand-in for the JetpackMvvm library (me.hgj.jetpackmvvm), written from the app's calls only.
package me.hgj.jetpackmvvm.network.manager

/**
 * One network state change, as delivered by [NetworkStateManager.mNetworkStateCallback]. The app
 * only passes it on to its onNetworkStateChanged hooks and reads no field of it.
 */
class NetState
