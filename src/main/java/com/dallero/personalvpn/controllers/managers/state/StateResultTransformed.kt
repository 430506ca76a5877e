/*
 * Success result tagged TRANSFORMED that carries an app-level ConnectionState; transformedState is
 * UNINITIALIZED until the caller assigns a value.
 */
package com.dallero.personalvpn.controllers.managers.state

import com.dallero.personalvpn.model.enums.ConnectionState
import com.dallero.personalvpn.model.enums.ConnectionStateResultType
import com.dallero.personalvpn.model.enums.ResultType

class StateResultTransformed: IStateResult {
    override val resultType = ResultType.SUCCESS
    override val connectionStateResultType = ConnectionStateResultType.TRANSFORMED

    var transformedState = ConnectionState.UNINITIALIZED
}
