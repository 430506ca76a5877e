package com.dallero.personalvpn.model.common

/**
 * Primary and secondary DNS. Entries are checked as addresses before they are stored, so an entry
 * counts as valid when it is not blank; a blank one is left out of dnsString.
 */
data class DnsInfo(
    val dnsPrimary: String = "",
    val dnsSecondary: String = ""
) {
    val validPrimaryDns: String?
        get() = dnsPrimary.takeIf { it.isNotBlank() }

    val validSecondaryDns: String?
        get() = dnsSecondary.takeIf { it.isNotBlank() }

    val dnsString: String
        get() = listOfNotNull(validPrimaryDns, validSecondaryDns).joinToString(",")
}
