/*
 * Three result kinds for connection state: raw, transformed or error.
 */
package com.dallero.personalvpn.model.enums

enum class ConnectionStateResultType {
    RAW,
    TRANSFORMED,
    ERROR
}
