/*
 * Haversine distance between two latitude/longitude points on a sphere of the Earth's mean radius.
 */
package com.dallero.personalvpn.utilities.general

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object DistanceUtility {
    private const val EARTH_RADIUS_KM = 6371.0

    /**
     * Great-circle distance in kilometres between two points given in degrees.
     */
    fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        // a is the haversine of the central angle; for example, latitude 0 to 90° gives a = 0.5
        // and a distance of about 10,008 km.
        val a = sin(dLat / 2).pow(2) +
            cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
        return 2 * EARTH_RADIUS_KM * asin(sqrt(a))
    }
}
