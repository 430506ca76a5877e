/*
 * Exception with a required message; data class equality compares that message.
 */
package com.dallero.personalvpn.exceptions

data class PublicKeyNotFoundInServerException(override val message: String) : Exception()
