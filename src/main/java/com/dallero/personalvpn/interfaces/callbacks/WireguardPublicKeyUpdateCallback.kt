/*
 * Reports whether uploading a WireGuard public key succeeded or failed.
 */
package com.dallero.personalvpn.interfaces.callbacks

interface WireguardPublicKeyUpdateCallback {
    fun onUploadSuccess()
    fun onUploadFail()
}
