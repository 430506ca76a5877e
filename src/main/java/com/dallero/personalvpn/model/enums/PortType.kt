/*
 * Port choice modes; ports.port_type defaults to 'automatic', AUTOMATIC's rawValue.
 */
package com.dallero.personalvpn.model.enums

enum class PortType(val rawValue: String) {
    AUTOMATIC("automatic"),
    MANUAL("manual"),
    RANDOM("random")
}
