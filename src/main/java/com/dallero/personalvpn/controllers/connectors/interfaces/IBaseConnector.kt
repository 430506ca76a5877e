package com.dallero.personalvpn.controllers.connectors.interfaces

import com.dallero.personalvpn.controllers.managers.state.IStateResult
import com.dallero.personalvpn.controllers.managers.state.StateResultError
import com.dallero.personalvpn.controllers.managers.state.StateResultRaw
import com.dallero.personalvpn.controllers.managers.state.StateResultTransformed
import com.dallero.personalvpn.model.common.DnsInfo

/**
 * A connector drives one VPN engine and reports its states to the connection manager.
 */
interface IBaseConnector {
    var configuration: IConnectionConfiguration

    fun clear()
    fun connect()
    fun disconnect()

    /** True when the user still has to grant VPN consent. */
    fun prepare(): Boolean
    fun getTransformedState(rawState: StateResultRaw): StateResultTransformed
    fun registerStateListener()
    fun retainExistingConnection()
    fun unregisterStateListener()
    fun updateDnsInformation(dnsInfo: DnsInfo)
    fun updateErrorState(state: IStateResult): StateResultError
    fun updateRawState(stateResult: IStateResult): StateResultTransformed
    fun updateState(state: IStateResult)
}
