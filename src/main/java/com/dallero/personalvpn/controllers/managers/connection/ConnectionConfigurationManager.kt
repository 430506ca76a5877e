/*
 * Builds the VPN connection configuration from the selected service's credentials, the given hosts
 * and protocol, and a DNS choice. getConnectionConfiguration takes username and password from
 * ServiceManager, resolves DNS through getDnsInfo unless one is passed in, and for WireGuard picks
 * the private, server public and preshared keys from the key list. It then sets
 * isValidConfiguration from the preference id, the host list and, for WireGuard, the port range,
 * address and keys. Both managers are fetched once when the class is constructed.
 */
package com.dallero.personalvpn.controllers.managers.connection

import android.content.Context
import com.dallero.personalvpn.controllers.connectors.VpnConfiguration
import com.dallero.personalvpn.controllers.connectors.interfaces.IConnectionConfiguration
import com.dallero.personalvpn.controllers.managers.cryptography.CryptographyManager
import com.dallero.personalvpn.controllers.managers.service.ServiceManager
import com.dallero.personalvpn.data.values.Dns
import com.dallero.personalvpn.model.common.DnsInfo
import com.dallero.personalvpn.model.database.ServicePreferenceEntityModel
import com.dallero.personalvpn.model.database.WireguardKeyEntityModel
import com.dallero.personalvpn.model.enums.DnsType
import com.dallero.personalvpn.model.enums.ProtocolType
import com.dallero.personalvpn.model.enums.WireguardKeyType
import com.dallero.personalvpn.utilities.general.DnsUtilities
import timber.log.Timber

class ConnectionConfigurationManager(val context: Context) {

	private val cryptographyManager: CryptographyManager = CryptographyManager.getInstance(context)
	private val serviceManager: ServiceManager = ServiceManager.getInstance(context)

	/**
	 * port, mtu and address reach the configuration only on the WireGuard path; other protocols
	 * ignore them.
	 */
	fun getConnectionConfiguration(
		hosts: List<String>,
		port: Int,
		mtu: Long = 1420,
		servicePreference: ServicePreferenceEntityModel,
		selectedProtocol: ProtocolType,
		location: String?,
		wireguardKeys: List<WireguardKeyEntityModel>,
		address: String? = null,
		dns: DnsInfo? = null
	): IConnectionConfiguration {

		// With no selected service, both credentials become empty strings and a configuration is
		// still returned.
		val selectedService = serviceManager.getSelectedService()
		val username = selectedService?.username ?: ""
		val password = selectedService?.password ?: ""

		val dnsInfo = dns ?: getDnsInfo(servicePreference)
		val configuration = if (selectedProtocol == ProtocolType.WIREGUARD) {

			// Keys are looked up only when the list has at least three entries, and first throws
			// if no key of the wanted type is present. Example: a three-key list with PRIVATE and
			// SERVER_PUBLIC_KEY gives both keys, while presharedKey stays null because the size is
			// not above 3.
			val privateKey = if (wireguardKeys.isNotEmpty() && wireguardKeys.size > 2) {
				wireguardKeys.first { it.keyType == WireguardKeyType.PRIVATE }.keyContent
			} else {
				null
			}

			val serverPublicKey = if (wireguardKeys.isNotEmpty() && wireguardKeys.size > 2) {
				wireguardKeys.first { it.keyType == WireguardKeyType.SERVER_PUBLIC_KEY }.keyContent
			} else {
				null
			}

			val presharedKey = if (wireguardKeys.size > 3) {
				wireguardKeys.first { it.keyType == WireguardKeyType.PRESHARED }.keyContent
			} else {
				null
			}

			VpnConfiguration(username, password, hosts,
				dnsInfo, selectedProtocol, location, port, mtu, privateKey, address,
				serverPublicKey, presharedKey)
		} else {
			// The shorter constructor passes no port, mtu, keys or address.
			VpnConfiguration(username, password, hosts, dnsInfo, selectedProtocol, location)
		}

		// Ensures basic configuration
		configuration.isValidConfiguration = servicePreference.id != null && servicePreference.id != 0L
		// Valid so far only when the preference id is neither null nor 0 and at least one host is
		// given.
		configuration.isValidConfiguration = configuration.isValidConfiguration && hosts.isNotEmpty()

		// If Wireguard, requires additional valid values
		if (selectedProtocol == ProtocolType.WIREGUARD) {
			with (configuration) {
				// Inside with, the key names are read from the built configuration. Example: port
				// 51820 lies in 24..65534, but a three-key list leaves preSharedKey null, so the
				// result is false.
				configuration.isValidConfiguration = configuration.isValidConfiguration && configuration.port in 24..65534
					&& privateKey?.isNotBlank() == true
					&& configuration.address?.isNotBlank() == true
					&& serverPublicKey?.isNotBlank() == true
					&& preSharedKey?.isNotBlank() == true
			}
		}

		return configuration
	}

	fun getDnsInfo(servicePreferences: ServicePreferenceEntityModel): DnsInfo {
		Timber.d("Dns type: ${servicePreferences.dnsSelectionType}")

		val selectedDns = when (servicePreferences.dnsSelectionType) {
			DnsType.SECURE -> {
				Timber.d("Using Dallero Secure DNS: ${Dns.SECURE}")
				DnsInfo(Dns.SECURE)
			}
			// Missing manual entries become empty strings rather than null.
			DnsType.MANUAL -> {
				Timber.d("Using Manual DNS:" +
						"\nPrimary DNS: ${servicePreferences.primaryDns}" +
						"\nSecondary DNS: ${servicePreferences.secondaryDns}")
				DnsInfo(servicePreferences.primaryDns ?: "",
					servicePreferences.secondaryDns ?: "")
			}
			// DISABLED takes the DNS servers of the current Wi-Fi connection via DnsUtilities.
			DnsType.DISABLED -> {
				Timber.d("DNS disabled. Using default DNS.")
				DnsUtilities.getWifiDnsInfo(context)
			}

			// Fallback for a missing or unhandled type
			else -> {
				Timber.d("Else: Using Dallero Secure DNS: ${Dns.SECURE}")
				DnsInfo(Dns.SECURE)
			}
		}

		Timber.d("Selected dns: $selectedDns")

		return selectedDns
	}
}
