package com.dallero.personalvpn.model.enums

/**
 * rawValue is what the INTEGER column wireguard_keys.key_type stores.
 */
enum class WireguardKeyType(val rawValue: Int) {
    PUBLIC(1),
    PRIVATE(2),
    PRESHARED(3),
    SERVER_PUBLIC_KEY(4)
}
