/*
 * Service status, active or expired, each with a lowercase text rawValue.
 */
package com.dallero.personalvpn.model.enums

enum class ServiceStatus(val rawValue: String) {
    ACTIVE("active"),
    EXPIRED("expired")
}
