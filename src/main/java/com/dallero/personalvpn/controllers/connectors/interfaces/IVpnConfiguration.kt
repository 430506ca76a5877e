package com.dallero.personalvpn.controllers.connectors.interfaces

import com.dallero.personalvpn.model.enums.ProtocolType

/**
 * IPsec settings plus the WireGuard interface and peer settings.
 */
interface IVpnConfiguration : IIpsecConfiguration {
    val port: Int
    val mtu: Long
    val privateKey: String?
    val address: String?
    val serverPublicKey: String?
    val preSharedKey: String?
    override var protocolType: ProtocolType
}
