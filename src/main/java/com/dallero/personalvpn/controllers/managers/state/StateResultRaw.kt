/*
 * Success result tagged RAW that carries a strongSwan VPN state; rawState is DISABLED until a
 * handler assigns the current state.
 */
package com.dallero.personalvpn.controllers.managers.state

import com.dallero.personalvpn.model.enums.ConnectionStateResultType
import com.dallero.personalvpn.model.enums.ResultType

import org.strongswan.android.logic.VpnStateService

class StateResultRaw: IStateResult {
    override val resultType = ResultType.SUCCESS
    override val connectionStateResultType = ConnectionStateResultType.RAW

    var rawState = VpnStateService.State.DISABLED
}
