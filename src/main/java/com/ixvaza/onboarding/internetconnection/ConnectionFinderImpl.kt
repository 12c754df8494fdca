package com.ixvaza.onboarding.internetconnection

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.logger.context.LogContextFactory
import com.ixvaza.logger.context.LogLevel

/**
 * Watches for a network with internet access: the live data turns true when one is available and
 * false when it is lost.
 */
class ConnectionFinderImpl(
    private val connectivityManager: ConnectivityManager,
    logContextFactory: LogContextFactory,
) : ConnectionFinder {

    private val logContext = logContextFactory.getLogContext("ConnectionFinder", LogLevel.Debug)
    private val connected = MutableLiveData<Boolean>()
    private var callback: ConnectivityManager.NetworkCallback? = null

    override fun hasConnection(): Boolean {
        val network = connectivityManager.activeNetwork ?: return false
        return connectivityManager.getNetworkCapabilities(network)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    override fun requestNetwork(): LiveData<Boolean> {
        stopRequests()
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                logContext.log("network available")
                connected.postValue(true)
            }

            override fun onLost(network: Network) {
                logContext.log("network lost")
                connected.postValue(false)
            }
        }
        callback = networkCallback
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.requestNetwork(request, networkCallback)
        if (hasConnection()) {
            connected.postValue(true)
        }
        return connected
    }

    override fun stopRequests() {
        callback?.let { connectivityManager.unregisterNetworkCallback(it) }
        callback = null
    }
}
