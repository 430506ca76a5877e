package com.dallero.personalvpn.values

object LocationConstants {
    /**
     * Used for the nearest-server pick when the geolocation lookup gives no position.
     */
    const val DEFAULT_LATITUDE = 0.0
    const val DEFAULT_LONGITUDE = 0.0
}
