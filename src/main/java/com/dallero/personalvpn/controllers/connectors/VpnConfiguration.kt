/*
 * Holds the settings for one VPN connection behind IVpnConfiguration: credentials, a host list,
 * port, MTU, DNS info, protocol and optional key and address strings. The vpnType constructor
 * parameter feeds two members: protocolType keeps the enum and vpnType keeps its name as a string.
 * isValidConfiguration starts false, and nothing in this class sets it.
 */
package com.dallero.personalvpn.controllers.connectors

import com.dallero.personalvpn.controllers.connectors.interfaces.IVpnConfiguration
import com.dallero.personalvpn.model.common.DnsInfo
import com.dallero.personalvpn.model.enums.ProtocolType

class VpnConfiguration(
    override val username: String,
    override val password: String,
    override var hosts: List<String>,
    dnsInfo: DnsInfo,
    vpnType: ProtocolType,
    vpnName: String?,
    override val port: Int = 51820,
    override val mtu: Long = 1420,
    override val privateKey: String? = null,
    override val address: String? = null,
    override val serverPublicKey: String? = null,
    override val preSharedKey: String? = null
) : IVpnConfiguration {
    /**
     * The no-argument form gives empty credentials and hosts, a default DnsInfo, IKEv2, and the
     * same name vpnName falls back to.
     */
    constructor() : this("", "", ArrayList<String>(), DnsInfo(), ProtocolType.IKEv2, "personalVPN")
    override var isValidConfiguration: Boolean = false
    override val remoteId: String = "ipsec.vpnservice.example"
    override val vpnType: String = vpnType.name
    /**
     * A null name falls back to "personalVPN".
     */
    override var vpnName: String = vpnName ?: "personalVPN"
    override var dnsInformation: DnsInfo = dnsInfo
    override var protocolType: ProtocolType = vpnType
    /**
     * Labels and values are joined with no separators, so username "a" yields "config: username:
     * apassword: ...", and unset optional fields print as "null".
     */
    override fun toString(): String {
        var value = "config: "
        value += "username: "
        value += username
        value += "password: "
        value += password
        value += "hosts: "
        value += hosts
        value += "port: "
        value += port
        value += "mtu: "
        value += mtu
        value += "dnsInfo: "
        value += dnsInformation
        value += "vpnType: "
        value += vpnType
        value += "privateKey: "
        value += privateKey
        value += "address: "
        value += address
        value += "serverPublicKey: "
        value += serverPublicKey
        value += "preSharedKey: "
        value += preSharedKey
        return value
    }
}
