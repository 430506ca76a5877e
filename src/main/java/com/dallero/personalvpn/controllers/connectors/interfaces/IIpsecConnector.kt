/*
 * Adds to the base connector contract a read-only IpsecStateHandler that implementers must supply.
 */
package com.dallero.personalvpn.controllers.connectors.interfaces

import com.dallero.personalvpn.controllers.managers.state.IpsecStateHandler

interface IIpsecConnector : IBaseConnector {
    val ipsecStateHandler: IpsecStateHandler
}
