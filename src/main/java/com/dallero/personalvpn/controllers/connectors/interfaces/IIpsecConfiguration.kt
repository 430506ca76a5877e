/*
 * Extends the general connection configuration with IPsec credentials, VPN type and remote ID.
 */
package com.dallero.personalvpn.controllers.connectors.interfaces

interface IIpsecConfiguration : IConnectionConfiguration {
    val username: String
    val password: String
    val vpnType: String
    val remoteId: String
}
