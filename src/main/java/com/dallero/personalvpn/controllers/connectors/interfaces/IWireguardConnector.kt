/*
 * Adds to the base connector contract a WireguardStateHandler that, unlike the IPsec one, can be
 * reassigned.
 */
package com.dallero.personalvpn.controllers.connectors.interfaces

import com.dallero.personalvpn.controllers.managers.state.WireguardStateHandler

interface IWireguardConnector : IBaseConnector {
    var wireguardStateHandler: WireguardStateHandler
}
