package com.dallero.personalvpn.model.enums

/**
 * rawValue is what service_preferences.protocol_type and ports.protocol_type store.
 */
enum class ProtocolType(val rawValue: String) {
    IKEv2("ikev2"),
    WIREGUARD("wireguard"),
    NONE("none")
}
