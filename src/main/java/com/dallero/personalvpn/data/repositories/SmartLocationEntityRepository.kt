/*
 * Finds, for one VPN protocol type, the pop nearest to the device's current position and stores
 * that choice as the smart location. processAndGetSmartLocationByProtocolType moves the work onto
 * the IO dispatcher. fetchAndGetSmartLocationByProtocolType reads the geolocation from the
 * location API, loads that protocol's pops through PopEntityRepository, keeps the closest one and
 * upserts the result through the same DAO. getSmartLocaitonByProtocolType only reads the stored
 * row and never recomputes it.
 */
package com.dallero.personalvpn.data.repositories

import com.dallero.geolocation.networking.ApiFactory
import com.dallero.geolocation.networking.LocationApiRepository
import com.dallero.personalvpn.data.PersonalVpnRoomDatabase
import com.dallero.personalvpn.data.daos.SmartLocationEntityDao
import com.dallero.personalvpn.data.repositories.interfaces.ISmartLocationEntityRepository
import com.dallero.personalvpn.model.database.PopEntityModel
import com.dallero.personalvpn.model.database.SmartLocationEntityModel
import com.dallero.personalvpn.utilities.general.DistanceUtility
import com.dallero.personalvpn.values.LocationConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import timber.log.Timber

class SmartLocationEntityRepository(database: PersonalVpnRoomDatabase) : ISmartLocationEntityRepository {

    private val smartLocationEntityDao: SmartLocationEntityDao = database.smartLocationEntityDao()
    /**
     * Built here from ApiFactory.baseApi rather than passed in, so every instance talks to the
     * same API.
     */
    private val locationRepository: LocationApiRepository = LocationApiRepository(ApiFactory.baseApi)
    private val popRepository: PopEntityRepository = PopEntityRepository(database.popEntityDao())

    override fun getSmartLocaitonByProtocolType(vpnProtocolType: String): SmartLocationEntityModel? {
        return smartLocationEntityDao.getSmartLocationByProtocolType(vpnProtocolType)
    }

    override suspend fun processAndGetSmartLocationByProtocolType(vpnProtocolType: String): SmartLocationEntityModel? {
        // This placeholder is always replaced inside withContext, so the nullable return type
        // never actually yields null here.
        var location: SmartLocationEntityModel = SmartLocationEntityModel()

        withContext(Dispatchers.IO) {
            location =
                async { fetchAndGetSmartLocationByProtocolType(vpnProtocolType) }.await()
            Timber.d("Process complete: Smart location: $location")
        }

        Timber.d("Smart location: $location")

        return location
    }

    override fun upsertSmartLocation(smartLocationEntityModel: SmartLocationEntityModel): Long {
        return smartLocationEntityDao.upsertSmartLocation(smartLocationEntityModel)
    }

    private suspend fun fetchAndGetSmartLocationByProtocolType(vpnProtocolType: String): SmartLocationEntityModel {
        // MAX_VALUE together with isSet means the first pop that has coordinates is always taken,
        // whatever its distance.
        var minDistance: Double = Double.MAX_VALUE
        var isSet = false
        var popModel: PopEntityModel? = null

        val geolocation = locationRepository.getGeoLocation()
        // When no geolocation comes back, the fixed default coordinates are used, so a pop is
        // still picked.
        val latitude = geolocation?.latitude ?: LocationConstants.DEFAULT_LATITUDE
        val longitude = geolocation?.longitude ?: LocationConstants.DEFAULT_LONGITUDE
        Timber.d("Geolocation lat: $latitude, long: $longitude")

        val popModels = popRepository.popsByProtocol(vpnProtocolType)

        // Pick the pop closest to the current geolocation, skipping pops without coordinates
        popModels?.forEach { currentModel ->
            if (currentModel.latitude == null
                || currentModel.longitude == null
            ) {
                return@forEach
            }

            val currentLat = currentModel.latitude!!.toDouble()
            val currentLong = currentModel.longitude!!.toDouble()
            val name = currentModel.name

            val distanceToGeo = DistanceUtility
                .distance(currentLat, currentLong, latitude, longitude)

            // Using >= keeps the earlier pop on a tie: with distances 5, 3 and 3, the second pop
            // wins.
            if (isSet && distanceToGeo >= minDistance) {
                return@forEach
            }

            Timber.d("Distance from Geolocation to $name = $distanceToGeo, Min distance: $minDistance")

            isSet = true
            minDistance = distanceToGeo
            popModel = currentModel
        }

        Timber.d("Smart pop: ${popModel?.name}, Min distance: $minDistance")

        val smartLocation = SmartLocationEntityModel()

        // If the list is null or empty, or no pop has coordinates, the model keeps its default
        // fields and is still upserted and returned below.
        popModel?.let {
            smartLocation.popId = it.id
            smartLocation.distance = minDistance
            smartLocation.vpnProtocolType = vpnProtocolType
        }

        Timber.d("Smart location (processed): $smartLocation")

        upsertSmartLocation(smartLocation)

        return smartLocation
    }
}
