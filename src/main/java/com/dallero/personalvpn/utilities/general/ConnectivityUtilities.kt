/*
 * Reports whether the device's active network is connected, using the deprecated NetworkInfo API.
 */
package com.dallero.personalvpn.utilities.general

import android.content.Context
import android.net.ConnectivityManager

object ConnectivityUtilities {

    @Suppress("DEPRECATION")
    fun isConnectedToNetwork(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network gives null, which compares as false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
