/*
 * Exception holding a message, server address and public key; equality compares all three.
 */
package com.dallero.personalvpn.exceptions

data class ServerPublicKeyMismatchException(
    override val message: String,
    val serverAddress: String,
    val publicKey: String
) : Exception()
