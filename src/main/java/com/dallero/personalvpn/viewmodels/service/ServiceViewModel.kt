/*
 * Keeps the logged-in user's service list in step with the server and hands results to the UI,
 * either through the LiveData fields via postValue or through RxBus events published on the main
 * thread. Most calls start a GlobalScope coroutine on the IO or Default dispatcher and return at
 * once. fetchServiceListFromNetwork downloads and upserts services, stamps the sync time that
 * shouldSyncService checks, and then calls fetchServiceRecyclerItemList to rebuild the list from
 * the database. The chosen service is stored on the user as selectedServiceServerId, where 0 means
 * none; setSelectedService and switchToSingleActiveService write it, and hasSelectedService and
 * getSelectedServiceAsync read it.
 */
package com.dallero.personalvpn.viewmodels.service

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.dallero.personalvpn.controllers.managers.service.ServiceManager
import com.dallero.personalvpn.controllers.managers.user.UserManager
import com.dallero.personalvpn.data.PersonalVpnRoomDatabase
import com.dallero.personalvpn.data.repositories.ServiceEntityRepository
import com.dallero.personalvpn.data.repositories.ServicePreferencesEntityRepository
import com.dallero.personalvpn.data.repositories.UserEntityRepository
import com.dallero.personalvpn.model.database.ServiceEntityModel
import com.dallero.personalvpn.model.database.UserEntityModel
import com.dallero.personalvpn.model.enums.ServiceStatus
import com.dallero.personalvpn.model.recycleritems.ServiceRecyclerItemModel
import com.dallero.personalvpn.networking.Result
import com.dallero.personalvpn.rx.bus.RxBus
import com.dallero.personalvpn.rx.event.ActiveServiceCountEvent
import com.dallero.personalvpn.rx.event.GetActiveServiceCountEvent
import com.dallero.personalvpn.utilities.converters.DateConverter
import com.dallero.personalvpn.utilities.wireguard.KeyUtilities
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

class ServiceViewModel(application: Application) : AndroidViewModel(application) {

    private val context: Context = application.applicationContext

    /**
     * The scope adds the Default dispatcher to parentJob and is built once, at construction; in
     * this class it is only passed to getDatabase.
     */
    private val parentJob: CompletableJob = Job()
    private val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.Default
    private val scope: CoroutineScope = CoroutineScope(coroutineContext)

    private val userManager = UserManager.getInstance(context)
    private val serviceManager = ServiceManager.getInstance(context)
    private val keyUtil: KeyUtilities = KeyUtilities.getInstance(context)

    val database: PersonalVpnRoomDatabase = PersonalVpnRoomDatabase.getDatabase(context, scope)

    val serviceEntityRepository: ServiceEntityRepository = ServiceEntityRepository(database)
    val userEntityRepository: UserEntityRepository = UserEntityRepository(database)
    val servicePreferencesRepository: ServicePreferencesEntityRepository = ServicePreferencesEntityRepository(database)

    val selectedServiceLiveData = MutableLiveData<ServiceEntityModel>()
    val serviceRecyclerItemLiveList = MutableLiveData<List<ServiceRecyclerItemModel>>()
    val addServiceRecyclerItemLiveData = MutableLiveData<ServiceRecyclerItemModel>()
    val removeServiceRecyclerItemLiveData = MutableLiveData<ServiceRecyclerItemModel>()
    val hasSelectedServiceLiveData = MutableLiveData<Boolean>()

    /**
     * Guards against overlapping network syncs. It is set inside the coroutine and cleared as soon
     * as the network call returns or when there is no user, so a new sync can begin while an
     * earlier one is still upserting.
     */
    private var isServiceSyncInProgress: Boolean = false

    fun fetchServiceListFromNetwork() {
        val manager: ServiceManager = this.serviceManager
        val scope: CoroutineScope = GlobalScope
        val dispatcher: CoroutineDispatcher = Dispatchers.IO

        scope.launch(dispatcher) {
            if (isServiceSyncInProgress) {
                Timber.d("Service List sync already in progress.")
                return@launch
            }

            isServiceSyncInProgress = true
            Timber.d("Fetching service information from server.") // Log
            val currentLoggedInUser: UserEntityModel? = userManager.getCurrentUser()
            Timber.d("Fetching service information for account: ${currentLoggedInUser?.accountNo}")

            // A missing user or a missing id both become 0, which skips the fetch entirely.
            val localUserId: Long = currentLoggedInUser?.id ?: 0
            if (localUserId != 0L) {
                val result = manager.getServiceListFromNetwork()
                // Cleared for any result, including one that is neither Success nor Error, so a
                // later call can sync again.
                isServiceSyncInProgress = false
                if (result is Result.Success) {
                    val customerInfo = result.data
                    val serviceListFromNetwork = manager.getAssociatedServiceList(localUserId, customerInfo)
                    Timber.d("Total service fetched: ${serviceListFromNetwork.size}") // Log

                    // The rows are upserted before the count is read, so the published count
                    // already includes the fetched services.
                    manager.upsertServiceList(serviceListFromNetwork)
                    // Publish Event
                    val activeServiceCount = manager.getActiveServiceCount()
                    val event = ActiveServiceCountEvent(activeServiceCount)
                    // RxBus subscribers receive the event on the main thread.
                    withContext(Dispatchers.Main) {
                        RxBus.publish(event)
                    }
                    // This timestamp is what shouldSyncService compares against.
                    userManager.updateServiceLastSyncedTime()
                    fetchServiceRecyclerItemList()
                } else if (result is Result.Error) {
                    Timber.d("Failed to fetch service list from network!")
                    // Even on failure the list is rebuilt from the database, so the UI still shows
                    // the stored services.
                    fetchServiceRecyclerItemList()
                }
            } else {
                isServiceSyncInProgress = false
            }
        }
    }

    /**
     * Reads the user from the repository rather than from UserManager, builds one item per ACTIVE
     * service, and marks the item whose serverId equals the user's selectedServiceServerId as
     * selected.
     */
    fun fetchServiceRecyclerItemList() {
        val scope: CoroutineScope = GlobalScope
        val dispatcher: CoroutineDispatcher = Dispatchers.IO

        scope.launch(dispatcher) {
            val currentUser: UserEntityModel? = userEntityRepository.getLoggedInUser()
            val serviceList: List<ServiceEntityModel>? =
                currentUser?.id?.let { serviceManager.getActiveServiceListByUserId(it) }
            val selectedServerId: Long = currentUser?.selectedServiceServerId ?: 0
            Timber.d("Active service server id: $selectedServerId")
            val recyclerItemList: MutableList<ServiceRecyclerItemModel> = ArrayList()

            var sz = 0
            // With no user the list is null, so an empty list is posted and the UI list is
            // cleared.
            for (service: ServiceEntityModel in serviceList.orEmpty()) {
                // The status is checked again here even though the manager query asks for active
                // services. Items are numbered by recyclerItemList.size, so the numbering skips
                // excluded rows: if the second of three services is not ACTIVE, the third becomes
                // position 1.
                if (service.status == ServiceStatus.ACTIVE) {
                    val serviceItem = ServiceRecyclerItemModel(
                        recyclerItemList.size,
                        service.id ?: 0,
                        service.serverId ?: 0,
                        service.userId ?: 0,
                        service.displayName ?: "",
                        service.username ?: "",
                        DateConverter.dateLongToString(service.endedAt ?: 0),
                        (selectedServerId == service.serverId)
                    )
                    recyclerItemList.add(serviceItem)

                    Timber.d("Index: $sz, Service item: server id ${serviceItem.serverId}")
                    sz++

                } else {
                    Timber.d("Excluded service: Server Id: ${service.serverId}, Status: ${service.status}")
                }
            }
            Timber.d("Total service to show: ${recyclerItemList.size}") // Log
            // postValue is used because this runs off the main thread.
            serviceRecyclerItemLiveList.postValue(recyclerItemList)
        }
    }

    /**
     * Get active service count
     */
    fun getActiveServiceCount(): Int {
        // Runs on the caller's thread, so it blocks for as long as the manager query takes.
        val count = serviceManager.getActiveServiceCount()
        Timber.d("Total active services: $count") // Log
        return count
    }

    /**
     * Get active service count async
     */
    fun getActiveServiceCountAsync() {
        GlobalScope.launch(Dispatchers.Default) {
            val count = serviceManager.getActiveServiceCount()
            Timber.d("Total active services: $count") // Log

            // Publish Event
            val event = GetActiveServiceCountEvent(count)
            withContext(Dispatchers.Main) {
                RxBus.publish(event)
            }
        }
    }

    fun getSelectedServiceAsync() {
        val manager: ServiceManager? = serviceManager

        GlobalScope.launch(Dispatchers.Default) {
            val service: ServiceEntityModel? = manager?.getSelectedServiceForCurrentUser()
            // Posts whatever the manager returns, which may be null.
            selectedServiceLiveData.postValue(service)
        }
    }

    /**
     * Get total service count
     */
    fun getTotalServiceCount(): Int {
        // Synchronous, like getActiveServiceCount.
        return serviceManager.getTotalServiceCount()
    }

    fun hasSelectedService() {
        val manager: UserManager? = this.userManager

        GlobalScope.launch(Dispatchers.Default) {
            val currentUser: UserEntityModel? = manager?.getCurrentUser()
            val selectedServiceId = currentUser?.selectedServiceServerId ?: 0
            // A selectedServiceServerId of 0, or no user at all, means nothing is selected.
            val hasSelectedService = selectedServiceId != 0L
            hasSelectedServiceLiveData.postValue(hasSelectedService)
        }
    }

    /**
     * Returns true when the user has never synced or has no user (both give 0), or when more than
     * 180000 ms have passed. For example, a sync 200000 ms ago returns true and one 120000 ms ago
     * returns false.
     */
    fun shouldSyncService(): Boolean {
        val currentUser: UserEntityModel? = this.userManager.getCurrentUser()
        val servicesLastSyncedAt: Long = currentUser?.servicesLastSyncedAt ?: 0
        val timeElapsed = System.currentTimeMillis() - servicesLastSyncedAt
        Timber.d("Services last synced ${timeElapsed / 1000} seconds ago.")

        if (servicesLastSyncedAt == 0L ||
            (timeElapsed > 3 * 60 * 1000)) {  // Synced more than 3 minutes ago
            return true
        }
        return false
    }

    /**
     * Set selected service
     */
    fun setSelectedService(serviceRecyclerItemModel: ServiceRecyclerItemModel) {
        val repository: UserEntityRepository = this@ServiceViewModel.userEntityRepository
        val manager: ServicePreferencesEntityRepository? = this@ServiceViewModel.servicePreferencesRepository

        GlobalScope.launch(Dispatchers.Default) {
            // The server id is written first, then preference rows are made for the item's
            // database id; both run in one coroutine, in that order.
            repository.setSelectedServiceServerIdForCurrentUser(serviceRecyclerItemModel.serverId, serviceRecyclerItemModel.userId)

            // Connect preferences with new selected service.
            manager?.checkAndInsertServicePreferences(serviceRecyclerItemModel.dbId)
        }
    }

    fun switchToSingleActiveService() {
        val serviceManager: ServiceManager = this@ServiceViewModel.serviceManager

        GlobalScope.launch(Dispatchers.Default) {
            val activeServiceList: List<ServiceEntityModel> = serviceManager.getActiveServiceList()
            // Requires at least one active service, because first() throws on an empty list.
            val service: ServiceEntityModel = activeServiceList.first()

            // A null serverId is stored as 0, which hasSelectedService reads as no selection.
            userManager.setSelectedServiceServerIdForLoggedInUser(service.serverId ?: 0)
            service.id?.let { serviceManager.checkAndInsertServicePreferences(it) }

            // Reloads the selection after saving it so that selectedServiceLiveData shows the new
            // choice; this starts another coroutine.
            getSelectedServiceAsync()
        }
    }
}
