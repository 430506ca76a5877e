/*
 * Connection states with text rawValues; connections.state defaults to DISCONNECTED's value,
 * 'disconnected'.
 */
package com.dallero.personalvpn.model.enums

enum class ConnectionState(val rawValue: String) {
    UNINITIALIZED("uninitialized"),
    CONNECTING("connecting"),
    CONNECTED("connected"),
    DISCONNECTING("disconnecting"),
    DISCONNECTED("disconnected"),
    ERROR_AUTH("error_auth"),
    ERROR_GENERIC("error_generic"),
    IGNORED("ignored")
}
