package com.dallero.personalvpn.data.values

object Dns {
    /**
     * Resolver the tunnel uses when the DNS type is secure.
     */
    const val SECURE = "9.9.9.9"
}
