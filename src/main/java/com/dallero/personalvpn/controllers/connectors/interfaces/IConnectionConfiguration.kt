package com.dallero.personalvpn.controllers.connectors.interfaces

import com.dallero.personalvpn.model.common.DnsInfo
import com.dallero.personalvpn.model.enums.ProtocolType

/**
 * What every connector needs of a configuration. The older IKEv2-only IpsecConfiguration keeps the default protocol.
 */
interface IConnectionConfiguration {
    val hosts: List<String>
    var dnsInformation: DnsInfo
    var vpnName: String
    var isValidConfiguration: Boolean
    val protocolType: ProtocolType get() = ProtocolType.IKEv2
}
