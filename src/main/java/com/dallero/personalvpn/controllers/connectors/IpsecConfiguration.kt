/*
 * Holds the credentials, hosts and DNS settings for an IPsec connection. The remote ID and VPN
 * type are fixed, and the validity flag starts false.
 */
package com.dallero.personalvpn.controllers.connectors

import com.dallero.personalvpn.controllers.connectors.interfaces.IIpsecConfiguration
import com.dallero.personalvpn.model.common.DnsInfo

class IpsecConfiguration(
        override val username: String,
        override val password: String,
        override var hosts: List<String>,
        dnsInfo: DnsInfo
) : IIpsecConfiguration {

    override var dnsInformation: DnsInfo = dnsInfo
    override val remoteId = "ipsec.provider.example"
    override val vpnType = "ikev2-eap"
    override var vpnName = "personalVPN"
    override var isValidConfiguration: Boolean = false

    /**
     * Builds an empty configuration with blank credentials, no hosts and default DNS info.
     */
    constructor(): this("", "", ArrayList<String>(), DnsInfo()) {

    }
}
