/*
 * Pairs a ResultType with a ConnectionStateResultType; StateResultError, for one, reports ERROR
 * for both.
 */
package com.dallero.personalvpn.controllers.managers.state

import com.dallero.personalvpn.model.enums.ConnectionStateResultType
import com.dallero.personalvpn.model.enums.ResultType

interface IStateResult {
    val resultType: ResultType
    val connectionStateResultType: ConnectionStateResultType
}
