/*
 * Keeps the logged-in user's services in the local Room database, with credentials stored
 * encrypted under a general key and decrypted whenever a service is read back. A sync passes the
 * server's service list to getAssociatedServiceList. It matches each entry to a stored row by
 * server id and fetches details for new or changed entries through getServiceWithDetails. It then
 * hands the set of seen server ids to updateExcludedServices. The returned models are not saved
 * here; callers persist them through upsertServiceList, which also creates preferences rows for
 * positive ids. selectedService is a decrypted cache of the selected service, filled at
 * construction and refreshed by updateSelectedService or getSelectedServiceForCurrentUser;
 * isServiceActive, updateExpiredServiceStatus and updateSelectedServicePassword read only that
 * cache.
 */
package com.dallero.personalvpn.controllers.managers.service

import android.content.Context
import androidx.collection.ArraySet
import com.dallero.personalvpn.controllers.managers.api.ApiManager
import com.dallero.personalvpn.controllers.managers.cryptography.CryptographyManager
import com.dallero.personalvpn.data.PersonalVpnRoomDatabase
import com.dallero.personalvpn.data.repositories.ScrambleSuitKeyRepository
import com.dallero.personalvpn.data.repositories.ServiceEntityRepository
import com.dallero.personalvpn.data.repositories.ServicePreferencesEntityRepository
import com.dallero.personalvpn.data.repositories.UserEntityRepository
import com.dallero.personalvpn.model.database.ServiceEntityModel
import com.dallero.personalvpn.model.enums.ServiceStatus
import com.dallero.personalvpn.model.response.network.account.AccountJsonModel
import com.dallero.personalvpn.model.response.network.service.ServiceDetailsJsonModel
import com.dallero.personalvpn.model.response.network.service.ServiceJsonModel
import com.dallero.personalvpn.networking.Result
import com.dallero.personalvpn.singleton.holder.SingletonHolder
import com.dallero.personalvpn.utilities.converters.DateConverter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import timber.log.Timber

class ServiceManager private constructor(context: Context) {

    /**
     * The private constructor is handed to SingletonHolder, so callers get instances through the
     * companion rather than constructing one with a Context directly.
     */
    companion object : SingletonHolder<ServiceManager, Context>(::ServiceManager)

    private val parentJob = Job()
    /**
     * The getter rebuilds the context on each read, but it is read once, when scope is created, so
     * scope is tied to parentJob on the Default dispatcher.
     */
    private val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.Default
    private val scope = CoroutineScope(coroutineContext)

    private val scrambleSuitKeyRepository: ScrambleSuitKeyRepository = ScrambleSuitKeyRepository.getInstance(context)
    private val apiManager: ApiManager = ApiManager.getInstance(context)
    private val cryptographyManager = CryptographyManager.getInstance(context)

    /**
     * The database is opened with this manager's scope, and all three repositories below share
     * this one database instance.
     */
    val database = PersonalVpnRoomDatabase.getDatabase(context, scope)
    private val userEntityRepository: UserEntityRepository = UserEntityRepository(database)
    private val serviceEntityRepository: ServiceEntityRepository =
        ServiceEntityRepository(database)

    private val servicePreferencesEntityRepository: ServicePreferencesEntityRepository =
        ServicePreferencesEntityRepository(database)

    /**
     * Runs during construction, so it must stay below the repository fields; Kotlin runs
     * initializers in declaration order, and moving it up would call a repository that is not yet
     * set. Because the decrypt helper falls back to a default-constructed model, this holds that
     * model, not null, when no service is selected.
     */
    var selectedService: ServiceEntityModel? = getSelectedServiceWithDecryptedContent()
    /**
     * The JvmName avoids a JVM signature clash with the getter generated for the selectedService
     * property.
     */
    @JvmName("getCachedSelectedService")
    fun getSelectedService(): ServiceEntityModel? = selectedService


    private fun getSelectedServiceWithDecryptedContent(): ServiceEntityModel? {
        val selectedService = serviceEntityRepository.getSelectedServiceForLoggedInUser()
        return getServiceEntityWithDecryptedContents(selectedService)
    }

    /**
     * Decrypts the four credential fields in place on the model it receives and returns that same
     * instance. A null field is decrypted from an empty string. A null model yields a new default
     * ServiceEntityModel, so callers never get null back.
     */
    private fun getServiceEntityWithDecryptedContents(serviceEntityModel: ServiceEntityModel?): ServiceEntityModel {
        serviceEntityModel?.let {
            it.username = getPlainContentUsingGeneralKey(it.username ?: "")
            it.password = getPlainContentUsingGeneralKey(it.password ?: "")
            it.certificate = getPlainContentUsingGeneralKey(it.certificate ?: "")
            it.privateKey = getPlainContentUsingGeneralKey(it.privateKey ?: "")

            return it
        }

        return ServiceEntityModel()
    }

    /**
     * Builds a new list in input order; each element is the repository's own instance, mutated in
     * place.
     */
    private fun getServiceListWithDecryptedContents(serviceList: List<ServiceEntityModel>): List<ServiceEntityModel> {
        val decryptedServiceList = ArrayList<ServiceEntityModel>()

        for (serviceEntityModel in serviceList) {
            decryptedServiceList.add(getServiceEntityWithDecryptedContents(serviceEntityModel))
        }

        return decryptedServiceList
    }

    fun getActiveServiceList(): List<ServiceEntityModel> {

        val serviceList = serviceEntityRepository.getActiveServiceListByServiceStatusForLoggedInUser()

        return getServiceListWithDecryptedContents(serviceList)
    }

    /**
     * Counts come straight from the repository, without loading or decrypting any service.
     */
    fun getActiveServiceCount(): Int {
        return serviceEntityRepository.getActiveServiceCountByServiceStatusForLoggedInUser()
    }

    fun getTotalServiceCount(): Int {
        return serviceEntityRepository.getTotalServiceCountByServiceStatusForLoggedInUser()
    }

    /**
     * If no row has this server id, the result is a default-constructed model rather than null.
     */
    fun getService(serverId: Long): ServiceEntityModel {
        val serviceEntityModel = serviceEntityRepository.getServicesByServerId(serverId)

        return getServiceEntityWithDecryptedContents(serviceEntityModel)
    }

    fun getActiveServiceListByUserId(userId: Long): List<ServiceEntityModel> {
        val serviceList = serviceEntityRepository.getActiveServicesByUserId(userId)

        return getServiceListWithDecryptedContents(serviceList)
    }

    /**
     * Calls the details endpoint before reading the stored row. It reuses the stored model when
     * one exists, so fields the server does not send, such as id, are kept. It overwrites the
     * list-level fields and returns the model unsaved.
     */
    private suspend fun getServiceWithDetails(
        userId: Long,
        serviceJsonModel: ServiceJsonModel
    ): ServiceEntityModel {
        val serviceDetailsResult = apiManager.getServiceDetails(serviceJsonModel.id)
        val serviceEntityModel = serviceEntityRepository.getServicesByServerId(serviceJsonModel.id) ?: ServiceEntityModel()

        Timber.d("Syncing service: Id: ${serviceEntityModel.id}")

        serviceEntityModel.apply {
            this.userId = userId
            displayName = serviceJsonModel.displayName
            serverId = serviceJsonModel.id
            lastModified = serviceJsonModel.lastModified
        }

        // On Result.Error only the list-level fields above are updated. Credentials, endedAt and
        // status keep the stored values.
        when (serviceDetailsResult) {
            is Result.Success -> {
                val serviceDetails: ServiceDetailsJsonModel = serviceDetailsResult.data

                serviceEntityModel.apply {
                    // The server sends each credential encrypted under the active scramble-suit
                    // key with its IV embedded. Each one is decrypted and then re-encrypted with
                    // the general key, which is the form stored in the database and reversed by
                    // getServiceEntityWithDecryptedContents.
                    username = getEncryptedContentUsingGeneralKey(
                        getPlainContentFromIvEmbeddedEncryptedContent(
                            serviceDetails.username
                        )
                    )

                    password = getEncryptedContentUsingGeneralKey(
                        getPlainContentFromIvEmbeddedEncryptedContent(
                            serviceDetails.password
                        )
                    )

                    certificate = getEncryptedContentUsingGeneralKey(
                        getPlainContentFromIvEmbeddedEncryptedContent(
                            serviceDetails.certificate
                        )
                    )

                    privateKey = getEncryptedContentUsingGeneralKey(
                        getPlainContentFromIvEmbeddedEncryptedContent(
                            serviceDetails.privateKey
                        )
                    )

                    // Stored as a Long timestamp, which isServiceActive compares against
                    // System.currentTimeMillis.
                    endedAt = DateConverter.dateStringToLong(serviceDetails.endedAt)

                    // Marks the service ACTIVE only when details were fetched successfully.
                    status = ServiceStatus.ACTIVE
                }
            }

            is Result.Error -> {
                Timber.d("Failed to get service. Id: ${serviceEntityModel.serverId}")
            }
        }

        return serviceEntityModel
    }

    suspend fun checkAndInsertServicePreferences(dbId: Long) {
        servicePreferencesEntityRepository.checkAndInsertServicePreferences(dbId)
    }

    /**
     * Looks up the active scramble-suit key on every call, so syncing one service performs four
     * lookups.
     */
    suspend fun getPlainContentFromIvEmbeddedEncryptedContent(ivEmbeddedEncryptedContent: String): String {
        val activeScrambleSuitKey = scrambleSuitKeyRepository.getActiveScrambleSuitKey()
        return cryptographyManager.getDecryptedTextFromIvEmbeddedEncryptedContent(
            ivEmbeddedEncryptedContent,
            activeScrambleSuitKey
        )
    }

    fun getEncryptedContentUsingGeneralKey(plainContent: String): String {
        return cryptographyManager.getEncryptedContentUsingGeneralKey(plainContent)
    }

    fun getPlainContentUsingGeneralKey(encryptedContent: String): String {
        return cryptographyManager.getPlainContentUsingGeneralKey(encryptedContent)
    }

    fun updateExpiredServiceStatus() {
        // 0L stands for no cached selection, and no update is made in that case. The id comes from
        // the cache, so call updateSelectedService first if the selection may have changed.
        val selectedServiceId = selectedService?.id ?: 0L
        Timber.d("Expiring service: Service id: ${selectedServiceId}")

        if (selectedServiceId != 0L) {
            serviceEntityRepository.updateServiceStatus(ServiceStatus.EXPIRED, selectedServiceId)
        }
    }

    fun getSelectedServiceForCurrentUser(): ServiceEntityModel? {
        // Reloads the cache from the database. The method shares its logic with
        // updateSelectedService but also returns the result.
        selectedService = getSelectedServiceWithDecryptedContent()

        Timber.d(
            "Selected service for current user: " +
                    "server id: ${selectedService?.serverId}, " +
                    "status: ${selectedService?.status}"
        )

        return selectedService
    }

    fun getSelectedServicePasswordForCurrentUser(): String {
        // The password is read fresh from the database, while the logged server id comes from the
        // possibly stale cache.
        val selectedServicePassword = serviceEntityRepository.getSelectedServicePasswordForLoggedInUser()
        val decryptedPassword = getPlainContentUsingGeneralKey(selectedServicePassword)
        Timber.d(
            "Selected service for current user: " +
                    "server id: ${selectedService?.serverId}"
        )

        return decryptedPassword
    }

    /**
     * Returns true only when the cached status is ACTIVE and the end time has not passed. Example:
     * with ACTIVE and endedAt equal to now plus 5000 the result is true, and with endedAt equal to
     * now minus 1 it is false. With no cached service the status defaults to EXPIRED, so the
     * result is false. With ACTIVE and a null endedAt, the end time equals now and the result is
     * true.
     */
    fun isServiceActive(): Boolean {
        val currentTimeStamp = System.currentTimeMillis()

        val serviceEndTimeStamp = selectedService?.endedAt ?: currentTimeStamp
        val serviceStatus = selectedService?.status ?: ServiceStatus.EXPIRED

        Timber.d("Service status: ${serviceStatus.name}, $ Expire at: $serviceEndTimeStamp, Current time: $currentTimeStamp, Diff: ${serviceEndTimeStamp - currentTimeStamp}")

        val screenServiceStatus = serviceStatus == ServiceStatus.ACTIVE && serviceEndTimeStamp >= currentTimeStamp

        Timber.d("Is service active: $screenServiceStatus")

        return screenServiceStatus
    }

    /**
     * Only positive ids from the repository get a preferences check, in the order returned. The
     * full unfiltered id list is returned to the caller.
     */
    suspend fun upsertServiceList(serviceList: List<ServiceEntityModel>): List<Long> {
        val servicePrimaryKeyIds = serviceEntityRepository.upsertServiceList(serviceList)

        val filteredAndOrderedPositives = ArrayList<Long>()
        for (primaryKeyId in servicePrimaryKeyIds) {
            if (primaryKeyId > 0) {
                filteredAndOrderedPositives.add(primaryKeyId)
            }
        }

        for (primaryKeyId in filteredAndOrderedPositives) {
            Timber.d("Inserted service id: $primaryKeyId")
            servicePreferencesEntityRepository.checkAndInsertServicePreferences(primaryKeyId)
        }

        return servicePrimaryKeyIds
    }

    suspend fun getServiceListFromNetwork(): Result<List<ServiceJsonModel>>
            = apiManager.getServiceList()

    /**
     * A null account or null services list returns an empty list without calling
     * updateExcludedServices, so stored rows are left untouched. Example: the server lists 5 and
     * 7, and stored 5 is ACTIVE with the same lastModified while 7 is absent. Then 5 is reused as
     * stored, 7 is fetched, and the set passed on is {5, 7}.
     */
    suspend fun getAssociatedServiceList(
        userId: Long,
        accountJsonModel: AccountJsonModel?
    ): List<ServiceEntityModel> {
        val updatedServiceList = ArrayList<ServiceEntityModel>()

        val activeServiceServerIdSet = ArraySet<Long>()

        Timber.d("User id: ${userId}")

        val existingServiceList = serviceEntityRepository.getServicesByUserId(userId)

        if (accountJsonModel == null) {
            return updatedServiceList
        }

        val serviceList = accountJsonModel.services ?: return updatedServiceList

        for (serviceJsonModel in serviceList) {

            // If several stored rows share a server id, the first match is used.
            val existingService =
                existingServiceList.stream().filter { s -> s.serverId == serviceJsonModel.id }.findFirst()
                    .orElse(null)

            Timber.d(
                "Service id: ${serviceJsonModel.id}, " +
                        "status: ${existingService?.status}, " +
                        "last modified from server: ${serviceJsonModel.lastModified}, " +
                        "last modified from local: ${existingService?.lastModified ?: 0L}"
            )

            val serviceEntityModel: ServiceEntityModel?
            if (
                existingService == null
                || existingService.lastModified != serviceJsonModel.lastModified
                || existingService.status != ServiceStatus.ACTIVE
            ) {
                Timber.d("Updating service details for service: ${serviceJsonModel.id}.")
                serviceEntityModel = getServiceWithDetails(userId, serviceJsonModel)
            } else {
                Timber.d("Not updating service details for service: ${serviceJsonModel.id}.")
                // Reused models keep their general-key encrypted credentials exactly as stored. A
                // null server id is recorded as 0L.
                activeServiceServerIdSet.add(existingService.serverId ?: 0L)
                updatedServiceList.add(existingService)
                continue
            }

            activeServiceServerIdSet.add(serviceEntityModel.serverId ?: 0L)
            updatedServiceList.add(serviceEntityModel)
            Timber.d("Updating service details for service: ${serviceJsonModel.id}.")
        }

        updateExcludedServices(activeServiceServerIdSet, userId)

        return updatedServiceList
    }

    /**
     * Unlike the account overload, a null list still calls updateExcludedServices with an empty
     * set, so every stored service of the user is handed to it. A stored non-ACTIVE service with a
     * matching lastModified is reused without a refetch.
     */
    suspend fun getAssociatedServiceList(
        userId: Long,
        activeServiceServerList: List<ServiceJsonModel>?
    ): List<ServiceEntityModel> {
        val updatedServiceList = ArrayList<ServiceEntityModel>()
        val activeServiceServerIdSet = ArraySet<Long>()

        Timber.d("User id: ${userId}")

        val existingServiceList = serviceEntityRepository.getServicesByUserId(userId)


        if (activeServiceServerList == null) {
            updateExcludedServices(activeServiceServerIdSet, userId)
            return updatedServiceList
        }

        for (serviceJsonModel in activeServiceServerList) {
            // Find the stored service with the same server id, if any.
            val existingService =
                existingServiceList.stream().filter { s -> s.serverId == serviceJsonModel.id }.findFirst()
                    .orElse(null)

            Timber.d(
                "Service id: ${serviceJsonModel.id}, " +
                        "last modified from server: ${serviceJsonModel.lastModified}, " +
                        "last modified from local: ${existingService?.lastModified ?: 0L}"
            )

            // If the stored service is missing or its last modified time differs
            // from the server's, fetch details from the server.
            val serviceEntityModel: ServiceEntityModel?
            if (existingService == null || existingService.lastModified != serviceJsonModel.lastModified) {
                Timber.d("Fetching service details.")
                serviceEntityModel = getServiceWithDetails(userId, serviceJsonModel)

            } else {
                Timber.d("Not updating service details.")
                serviceEntityModel = existingService
            }

            activeServiceServerIdSet.add(serviceEntityModel.serverId ?: 0L)
            updatedServiceList.add(serviceEntityModel)
        }

        updateExcludedServices(activeServiceServerIdSet, userId)

        return updatedServiceList
    }

    fun updateSelectedService() {
        selectedService = getSelectedServiceWithDecryptedContent()

        Timber.d(
            "Selected service for current user: " +
                    "server id: ${selectedService?.serverId}, " +
                    "status: ${selectedService?.status}"
        )
    }

    fun updateSelectedServicePassword(updatedPassword: String) {
        // The new password is stored encrypted with the general key under the cached selection's
        // id. The cached selectedService keeps its old password until it is reloaded.
        val encryptedNewPassword = getEncryptedContentUsingGeneralKey(updatedPassword)
        val selectedServiceId = selectedService?.id

        if (selectedServiceId != null) {
            serviceEntityRepository.updateSelectedServicePassword(encryptedNewPassword, selectedServiceId)
        } else {
            Timber.d("Could not update selected service password in database.")
        }
    }

    /**
     * The set holds the server ids seen in this sync, 0L standing for a null server id. The
     * repository applies it to this user's rows.
     */
    fun updateExcludedServices(activeServiceServerIdSet: ArraySet<Long>, userId: Long) {
        Timber.d("Active service set: ${activeServiceServerIdSet}")
        serviceEntityRepository.updateExcludedServiceForUser(activeServiceServerIdSet, userId)
    }
}
