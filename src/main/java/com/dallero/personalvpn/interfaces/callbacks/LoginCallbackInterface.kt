/*
 * Login prompt results: positive action with username and password, or negative action.
 */
package com.dallero.personalvpn.interfaces.callbacks

interface LoginCallbackInterface {
    fun onLoginPositiveAction(username: String, password: String)
    fun onLoginNegativeAction()
}
