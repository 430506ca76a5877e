/*
 * Results of a change-password prompt: both passwords on confirm, or cancellation.
 */
package com.dallero.personalvpn.interfaces.callbacks

interface AccountPasswordUpdateCallbackInterface {
    fun onUpdateAccountPassword(currentPassword: String, newPassword: String)
    fun onUpdateAccountPasswordCancelled()
}
