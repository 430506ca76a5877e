/*
 * DNS modes; each rawValue matches dns_type column text, which defaults to 'secure'.
 */
package com.dallero.personalvpn.model.enums

enum class DnsType(val rawValue: String) {
    SECURE("secure"),
    MANUAL("manual"),
    DISABLED("disabled")
}
