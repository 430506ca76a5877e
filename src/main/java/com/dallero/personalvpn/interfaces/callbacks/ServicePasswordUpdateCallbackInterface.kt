/*
 * Results of a service password prompt: the new password, or cancellation.
 */
package com.dallero.personalvpn.interfaces.callbacks

interface ServicePasswordUpdateCallbackInterface {
    fun onUpdateServicePassword(newPassword: String)
    fun onUpdateServicePasswordCancelled()
}
