package com.dallero.personalvpn.controllers.managers.state

import com.dallero.personalvpn.model.enums.ConnectionStateResultType
import com.dallero.personalvpn.model.enums.ResultType

import org.strongswan.android.logic.VpnStateService

/**
 * Always reports ERROR with ERROR type; errorState stays NO_ERROR until set.
 */
class StateResultError: IStateResult {
    override val resultType = ResultType.ERROR
    override val connectionStateResultType = ConnectionStateResultType.ERROR

    var errorState = VpnStateService.ErrorState.NO_ERROR
}
