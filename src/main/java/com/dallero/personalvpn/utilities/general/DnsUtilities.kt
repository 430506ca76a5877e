package com.dallero.personalvpn.utilities.general

import android.content.Context
import android.net.ConnectivityManager
import android.util.Patterns
import com.dallero.personalvpn.model.common.DnsInfo

object DnsUtilities {

    /** True for an IPv4 address in dotted form. */
    fun isValidDns(dns: String): Boolean = Patterns.IP_ADDRESS.matcher(dns).matches()

    /** The DNS servers of the active network (the Wi-Fi the device is on). */
    fun getWifiDnsInfo(context: Context): DnsInfo {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val servers = connectivityManager.getLinkProperties(connectivityManager.activeNetwork)?.dnsServers
            ?.mapNotNull { it.hostAddress } ?: emptyList()
        return DnsInfo(servers.getOrElse(0) { "" }, servers.getOrElse(1) { "" })
    }
}
