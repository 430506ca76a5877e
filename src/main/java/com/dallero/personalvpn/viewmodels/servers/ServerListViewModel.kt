/*
 * Builds the server list screens from the Room database. Each fetch launches on an IO scope, takes
 * a snapshot of the selected service, protocol, chosen pop and favourites, and posts recycler
 * items to a LiveData. The country, region, search and smart-location paths first call
 * ensureServerList, which downloads and stores the configuration XML only while no downloaded pop
 * is stored. Choosing a pop either goes through RxBus to the screen or is written as the
 * connection and a recent connection. Favourites are written and then announced through local
 * broadcasts, and custom gateways are written in one transaction before their state is fetched
 * again.
 */
package com.dallero.personalvpn.viewmodels.servers

import android.app.Application
import android.content.Context
import android.content.Intent
import android.database.Cursor
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.sqlite.db.SimpleSQLiteQuery
import com.dallero.personalvpn.R
import com.dallero.personalvpn.controllers.managers.api.ApiManager
import com.dallero.personalvpn.data.PersonalVpnRoomDatabase
import com.dallero.personalvpn.data.repositories.ServicePreferencesEntityRepository
import com.dallero.personalvpn.data.repositories.SmartLocationEntityRepository
import com.dallero.personalvpn.model.common.FavoriteItemModel
import com.dallero.personalvpn.model.database.CmnEntityModel
import com.dallero.personalvpn.model.database.ConnectionEntityModel
import com.dallero.personalvpn.model.database.CtrEntityModel
import com.dallero.personalvpn.model.database.CustomGatewaysEntityModel
import com.dallero.personalvpn.model.database.FavoriteLocationEntityModel
import com.dallero.personalvpn.model.database.PopEntityModel
import com.dallero.personalvpn.model.database.RecentConnectionsEntityModel
import com.dallero.personalvpn.model.database.RgnEntityModel
import com.dallero.personalvpn.model.database.SrvEntityModel
import com.dallero.personalvpn.model.database.VpnEntityModel
import com.dallero.personalvpn.model.enums.ConnectionState
import com.dallero.personalvpn.model.enums.DnsType
import com.dallero.personalvpn.model.enums.PortType
import com.dallero.personalvpn.model.enums.ProtocolType
import com.dallero.personalvpn.model.recycleritems.CtrRecyclerItemModel
import com.dallero.personalvpn.model.recycleritems.CustomGatewayRecyclerItemModel
import com.dallero.personalvpn.model.recycleritems.PopRecyclerItemModel
import com.dallero.personalvpn.model.recycleritems.RecentConnectionsRecyclerItemModel
import com.dallero.personalvpn.model.recycleritems.RgnRecyclerItemModel
import com.dallero.personalvpn.model.recycleritems.SearchRecyclerItemModel
import com.dallero.personalvpn.model.xml.VpnXmlModel
import com.dallero.personalvpn.networking.factory.general.GeneralApiFactory
import com.dallero.personalvpn.networking.repostitories.GeneralApiRepository
import com.dallero.personalvpn.rx.bus.RxBus
import com.dallero.personalvpn.rx.event.DisconnectVpnEvent
import com.dallero.personalvpn.rx.event.ShowGeneralSnackEvent
import com.dallero.personalvpn.rx.event.UpdateConnectionInformationEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.simpleframework.xml.core.Persister
import timber.log.Timber

/**
 * Server locations of the selected service and protocol: the lists by country, region and
 * search, recent connections, favourites, the smart location and custom gateways. The list comes
 * from the configuration XML, downloaded once while no server location is stored.
 */
class ServerListViewModel(application: Application) : AndroidViewModel(application) {

    private val context: Context = application.applicationContext
    private val parentJob = Job()
    /**
     * All coroutines are children of parentJob, which onCleared cancels.
     */
    private val scope = CoroutineScope(parentJob + Dispatchers.IO)

    private val database = PersonalVpnRoomDatabase.getDatabase(context, scope)
    private val servicePreferencesRepository = ServicePreferencesEntityRepository(database)
    private val smartLocationRepository = SmartLocationEntityRepository(database)

    /**
     * Every list LiveData is posted from IO coroutines, and each fetch replaces the whole list.
     */
    val ctrRecyclerItemLiveList = MutableLiveData<List<CtrRecyclerItemModel>>()
    val rgnRecyclerItemLiveList = MutableLiveData<List<RgnRecyclerItemModel>>()
    val searchRecyclerItemLiveList = MutableLiveData<List<SearchRecyclerItemModel>>()
    val recentConnectionsRecyclerItemLiveList = MutableLiveData<MutableList<RecentConnectionsRecyclerItemModel>>()
    val favoriteServerListLiveData = MutableLiveData<List<FavoriteItemModel>>()
    val addFavoriteServerLiveData = MutableLiveData<FavoriteItemModel>()
    val smartLocationNameLiveData = MutableLiveData<String>()
    val isCustomPopAvailableLiveData = MutableLiveData<Boolean>()
    val customGatewayRecyclerItemLiveList = MutableLiveData<List<CustomGatewayRecyclerItemModel>>()

    /** Selected service, its protocol ('ipsec' or 'wg'), chosen pop and favourites. */
    private class Selection(
        val serviceId: Long,
        val protocol: String,
        val popId: Long,
        val isConnected: Boolean,
        val favoritePopIds: Set<Long>
    )

    /**
     * Each country gets its position as item id, and getCtrItem adds its pops for the current
     * protocol.
     */
    fun fetchCtrRecyclerItemList() {
        scope.launch {
            ensureServerList()
            val selection = getSelection()
            val ctrs = database.ctrEntityDao()
                .getCtrsByRgnIdOrderedByNameWithoutCustomGateways(VPN_TYPE, selection.protocol)
            ctrRecyclerItemLiveList.postValue(ctrs.mapIndexed { index, ctr -> getCtrItem(index, ctr, selection) })
        }
    }

    /**
     * A region's id is its row while all rows are collapsed: the "Media Services" countries come
     * first, then the other regions.
     */
    fun fetchRgnRecyclerItemList() {
        scope.launch {
            ensureServerList()
            val selection = getSelection()
            // Every region's countries are built before any ids are given out, so the Media
            // Services country count is known in advance.
            val rgns = database.rgnEntityDao().getRgnsByVpnIdWithoutCustomGateways(VPN_TYPE, selection.protocol)
            val rgnCtrs = rgns.map { rgn ->
                database.ctrEntityDao().getCtrsByRgnIdOrderedByName(rgn.id, selection.protocol)
                    .mapIndexed { index, ctr -> getCtrItem(index, ctr, selection) }
            }
            // Counting starts after the Media Services countries. With Media Services holding 3
            // countries, followed by Europe and Asia, Media Services gets id 0, Europe gets 3 and
            // Asia gets 4. Several Media Services regions add their counts together.
            var row = rgns.indices.filter { rgns[it].name == MEDIA_REGION }.sumOf { rgnCtrs[it].size }
            rgnRecyclerItemLiveList.postValue(rgns.mapIndexed { index, rgn ->
                val id = if (rgn.name == MEDIA_REGION) 0L else (row++).toLong()
                RgnRecyclerItemModel(id, rgn.id, rgn.name.orEmpty(), false, rgnCtrs[index])
            })
        }
    }

    fun fetchSearchRecyclerItemList() {
        scope.launch {
            ensureServerList()
            val selection = getSelection()
            // The join to cmns keeps only pops that have a connection for the current protocol;
            // DISTINCT lists each pop once, and custom pops are left out.
            val items = query(
                "SELECT DISTINCT pops.id, pops.name, pops.ctr_id, ctrs.iso3166_2letter FROM pops " +
                        "JOIN ctrs ON pops.ctr_id = ctrs.id JOIN cmns ON pops.id = cmns.pop_id " +
                        "WHERE pops.is_custom = 0 AND cmns.srvc = ? ORDER BY pops.name",
                selection.protocol
            ) { cursor ->
                val popId = cursor.getLong(0)
                val isSelected = popId == selection.popId
                // The leading 0 is only a placeholder; the row position replaces it below.
                SearchRecyclerItemModel(
                    0, popId, cursor.getString(1).orEmpty(), popId in selection.favoritePopIds, isSelected,
                    isSelected && selection.isConnected, true, cursor.getString(3).orEmpty(), cursor.getLong(2)
                )
            }
            // Ids are positions in the name-sorted result: 0, 1, 2 and so on.
            items.forEachIndexed { index, item -> item.id = index.toLong() }
            searchRecyclerItemLiveList.postValue(items)
        }
    }

    fun fetchRecentRecyclerItemList() {
        scope.launch {
            val selection = getSelection()
            // The LEFT JOIN keeps a recent pop with no matching country, giving it a null country
            // code; the newest connections come first.
            val items = query(
                "SELECT recent.pop_id, pops.name, ctrs.iso3166_2letter, pops.ctr_id, recent.ordering " +
                        "FROM recent_connections recent JOIN pops ON recent.pop_id = pops.id " +
                        "LEFT JOIN ctrs ON pops.ctr_id = ctrs.id WHERE recent.protocol = ? " +
                        "ORDER BY recent.created_date DESC",
                selection.protocol
            ) { cursor ->
                val popId = cursor.getLong(0)
                RecentConnectionsRecyclerItemModel(
                    popId, cursor.getString(1).orEmpty(), popId in selection.favoritePopIds,
                    cursor.getString(2), cursor.getLong(3), cursor.getInt(4)
                ).apply {
                    isSelected = popId == selection.popId
                    // A row shows as connected only when it is the selected pop and the stored
                    // connection state is CONNECTED.
                    isConnected = isSelected && selection.isConnected
                }
            }
            items.forEachIndexed { index, item -> item.id = index.toLong() }
            recentConnectionsRecyclerItemLiveList.postValue(items.toMutableList())
        }
    }

    fun fetchFavoriteServerList() {
        scope.launch {
            val selection = getSelection()
            // Only favourites of the selected service that have a cmn for the current protocol are
            // listed, sorted by name.
            favoriteServerListLiveData.postValue(query(
                "SELECT pops.id, pops.name FROM favorite_locations fav JOIN pops ON fav.pop_id = pops.id " +
                        "WHERE fav.service_id = ? AND EXISTS (SELECT 1 FROM cmns WHERE cmns.pop_id = pops.id " +
                        "AND cmns.srvc = ?) ORDER BY pops.name",
                selection.serviceId, selection.protocol
            ) { cursor -> FavoriteItemModel(cursor.getLong(0), cursor.getString(1).orEmpty()) })
        }
    }

    fun addFavoriteServer(pop: PopRecyclerItemModel) {
        scope.launch {
            val serviceId = getSelectedServiceId()
            val favoriteDao = database.favoriteLocationEntityDao()
            // Removing first keeps a single favourite row per pop and service, even when the same
            // pop is added twice.
            favoriteDao.removeFavorite(pop.dbId, serviceId)
            favoriteDao.insert(FavoriteLocationEntityModel(popId = pop.dbId, serviceId = serviceId))
            val favorite = FavoriteItemModel(pop.dbId, pop.title)
            addFavoriteServerLiveData.postValue(favorite)
            // The LiveData updates this screen; the local broadcast carries the same item under
            // EXTRA_FAVORITE_ITEM to receivers in this process.
            sendFavoriteBroadcast(ACTION_ADD_FAVORITE, favorite)
        }
    }

    fun removeFavoriteServer(pop: PopRecyclerItemModel) {
        scope.launch {
            database.favoriteLocationEntityDao().removeFavorite(pop.dbId, getSelectedServiceId())
            sendFavoriteBroadcast(ACTION_REMOVE_FAVORITE, FavoriteItemModel(pop.dbId, pop.title))
        }
    }

    /**
     * The heart of a favourites row was tapped: the favourite is removed and the lists clear it.
     */
    fun updateFavoriteServer(favorite: FavoriteItemModel) {
        scope.launch {
            database.favoriteLocationEntityDao().removeFavorite(favorite.dbId, getSelectedServiceId())
            // Two broadcasts go out: one for favourites lists and one for the pop's row in the
            // server list.
            sendFavoriteBroadcast(ACTION_REMOVE_FAVORITE, favorite)
            sendFavoriteBroadcast(ACTION_UPDATE_POP, favorite)
        }
    }

    /**
     * Hands the chosen pop to the server list screen, which asks before changing an active
     * connection.
     */
    fun updateConnectionInformation(popId: Long) {
        // Publishes on the caller's thread; nothing is written to the database here.
        RxBus.publish(UpdateConnectionInformationEvent(popId))
    }

    /**
     * Stores the pop as the selected service's location (and as a recent connection), then goes
     * back home.
     */
    fun upsertConnectionInformation(popId: Long, navController: NavController) {
        scope.launch {
            // The database writes run on IO before switching to Main, where the NavController is
            // used.
            storeSelectedLocation(popId)
            withContext(Dispatchers.Main) {
                // popBackStack returns false when nav_home is not on the back stack; in that case
                // home is opened by navigating instead.
                if (!navController.popBackStack(R.id.nav_home, false)) {
                    navController.navigate(R.id.action_to_nav_home)
                }
            }
        }
    }

    fun disconnectVpn(navController: NavController) {
        // The disconnect event is published first; the back stack is then popped to home, without
        // the navigate fallback used above.
        RxBus.publish(DisconnectVpnEvent())
        navController.popBackStack(R.id.nav_home, false)
    }

    fun getSmartLocationByProtocolType() {
        scope.launch {
            ensureServerList()
            val protocol = getSelectedProtocol()
            // A cached smart location with popId 0 counts as missing, so the repository computes a
            // new one.
            val smartLocation = smartLocationRepository.getSmartLocaitonByProtocolType(protocol)
                ?.takeIf { it.popId != 0L }
                ?: smartLocationRepository.processAndGetSmartLocationByProtocolType(protocol)
            val popId = smartLocation?.popId ?: 0L
            // Without a pop nothing is posted, so the screen keeps the name it had.
            if (popId != 0L) smartLocationNameLiveData.postValue(getPopName(popId))
        }
    }

    /**
     * Picks the cached smart location like any other location, so an active connection is asked
     * about first.
     */
    fun setCachedSmartLocationAsSelectedLocation(navController: NavController) {
        scope.launch {
            val popId = smartLocationRepository.getSmartLocaitonByProtocolType(getSelectedProtocol())?.popId ?: 0L
            Timber.d("Cached smart location: $popId")
            // Publishing from Main sends the cached pop down the same path as a tap on a list row.
            if (popId != 0L) withContext(Dispatchers.Main) { updateConnectionInformation(popId) }
        }
    }

    fun hasCustomPops() {
        scope.launch {
            // Zero custom gateways for the selected service posts false.
            isCustomPopAvailableLiveData.postValue(
                database.customGatewaysEntityDao().getCustomGatewaysCountByService(getSelectedServiceId()) > 0
            )
        }
    }

    fun fetchCustomGatewayRecyclerItemList() {
        scope.launch {
            val selection = getSelection()
            val gateways = database.customGatewaysEntityDao().getCustomGatewaysByServiceId(selection.serviceId)
            // Display fields come from the snapshot: ids become positions, and the selected and
            // connected flags follow the stored connection.
            gateways.forEachIndexed { index, gateway ->
                gateway.id = index.toLong()
                gateway.serviceId = selection.serviceId
                gateway.isSelected = gateway.popId == selection.popId
                gateway.isConnected = gateway.isSelected && selection.isConnected
            }
            customGatewayRecyclerItemLiveList.postValue(gateways)
        }
    }

    fun showCustomGatewayAddError(message: String) {
        RxBus.publish(ShowGeneralSnackEvent(message))
    }

    /**
     * A custom gateway is a pop with one cmn under the custom country of the "Custom Gateway"
     * region, plus its DNS choice in custom_gateways.
     */
    fun addCustomGateway(
        name: String, host: String, protocol: String, proto: String, ports: String,
        portType: PortType, dnsType: DnsType, primaryDns: String, secondaryDns: String
    ) {
        scope.launch {
            val serviceId = getSelectedServiceId()
            // One transaction, so a failure leaves no half-created gateway behind.
            database.runInTransaction {
                // With no VPN row stored, for example before any server list download, one is
                // created with version "0" so the custom region has a parent.
                val vpnId = database.vpnEntityDao().getVpnByType(VPN_TYPE)?.id
                    ?: database.vpnEntityDao().insert(VpnEntityModel(0, "0", "", "", VPN_TYPE))
                // The returned id of the Custom Gateway region becomes the region of the custom
                // country.
                val rgnId = database.rgnEntityDao().upsertRgn(RgnEntityModel(0, CUSTOM_GATEWAY, vpnId))
                val ctrId = database.ctrEntityDao().getCtrByNameAndRgnId(CUSTOM_GATEWAY, rgnId)?.id
                    ?: database.ctrEntityDao().insert(CtrEntityModel(0, CUSTOM_GATEWAY, "", rgnId, true))
                // The pop has no coordinates and its last flag is true, unlike the downloaded pops
                // in storeServerList, which keeps it out of the count in ensureServerList and out
                // of the search query.
                val popId = database.popEntityDao().insert(PopEntityModel(0, name, null, null, "", false, ctrId, true))
                val cmnId = database.cmnEntityDao().insert(
                    getCustomCmn(0, host, protocol, proto, ports, portType, popId)
                )
                database.customGatewaysEntityDao().insert(
                    CustomGatewaysEntityModel(null, serviceId, popId, cmnId, dnsType, primaryDns, secondaryDns)
                )
            }
            // refreshCustomGateways launches two new coroutines, which run after the transaction
            // has completed.
            refreshCustomGateways()
        }
    }

    fun upsertCustomGateway(gateway: CustomGatewayRecyclerItemModel) {
        scope.launch {
            database.runInTransaction {
                database.popEntityDao().update(
                    PopEntityModel(gateway.popId, gateway.name, null, null, "", gateway.isFavorite, gateway.ctrId, true)
                )
                database.cmnEntityDao().update(getCustomCmn(
                    gateway.cmnId, gateway.host, gateway.protocol, gateway.proto, gateway.ports,
                    gateway.portType, gateway.popId
                ))
                // If no custom_gateways row matches the cmn and pop, the DNS choice stays as it
                // was, while the pop and cmn are still updated.
                database.customGatewaysEntityDao().getCustomGatewaysCountByCmnIdAndPopId(gateway.cmnId, gateway.popId)
                    ?.let {
                        it.dnsSelectionType = gateway.dnsType
                        it.primaryDns = gateway.primaryDns
                        it.secondaryDns = gateway.secondaryDns
                        database.customGatewaysEntityDao().update(it)
                    }
            }
            refreshCustomGateways()
        }
    }

    /**
     * Deleting the pop removes its cmn, custom_gateways, favourite and recent rows with it.
     */
    fun deleteCustomGateway(gateway: CustomGatewayRecyclerItemModel) {
        scope.launch {
            // Only the id is set, since it identifies the row to delete; the other fields are
            // null.
            database.popEntityDao().delete(PopEntityModel(gateway.popId, null, null, null, null, null, null))
            refreshCustomGateways()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine still running in scope.
        parentJob.cancel()
    }

    /**
     * Each call starts two separate coroutines: one for the availability flag and one for the
     * list.
     */
    private fun refreshCustomGateways() {
        hasCustomPops()
        fetchCustomGatewayRecyclerItemList()
    }

    /**
     * Built like the downloaded cmns in storeServerList, but with the chosen port type's raw value
     * and a final flag of true.
     */
    private fun getCustomCmn(
        id: Long, host: String, protocol: String, proto: String, ports: String, portType: PortType, popId: Long
    ) = CmnEntityModel(id, "0", "android", ports, host, protocol, proto, "", "", "", portType.rawValue, false, popId, true)

    private fun getCtrItem(index: Int, ctr: CtrEntityModel, selection: Selection): CtrRecyclerItemModel {
        // One query per country, listing each pop once, by name, when it has a cmn for the current
        // protocol.
        val pops = query(
            "SELECT DISTINCT pops.id, pops.name FROM pops JOIN cmns ON pops.id = cmns.pop_id " +
                    "WHERE pops.ctr_id = ? AND cmns.srvc = ? ORDER BY pops.name",
            ctr.id, selection.protocol
        ) { cursor -> cursor.getLong(0) to cursor.getString(1).orEmpty() }
        // Pop item ids start again at 0 in every country.
        val popItems = pops.mapIndexed { popIndex, (popId, name) ->
            val isSelected = popId == selection.popId
            PopRecyclerItemModel(
                popIndex.toLong(), popId, name, popId in selection.favoritePopIds, isSelected,
                isSelected && selection.isConnected, ctr.id, selection.serviceId
            )
        }
        return CtrRecyclerItemModel(index.toLong(), ctr.id, ctr.name.orEmpty(), ctr.countryCode.orEmpty(), false, popItems.toMutableList())
    }

    suspend fun storeSelectedLocation(popId: Long) {
        val serviceId = getSelectedServiceId()
        // Without a selected service nothing is stored; upsertConnectionInformation still
        // navigates home.
        if (serviceId == 0L) return
        val cmnDao = database.cmnEntityDao()
        // A custom pop keeps the protocol of its own cmn; every other pop uses the selected
        // protocol.
        val protocol = cmnDao.getCustomCmnProtocolByPopId(popId) ?: getSelectedProtocol()
        // With no cmn for this pop and protocol, nothing is stored.
        val cmn = cmnDao.getSelectedCmnByProtocolType(popId, protocol) ?: return
        database.runInTransaction {
            // The single connection row is reused, or a new one is made, and then pointed at the
            // pop, cmn, protocol and service.
            val connection = database.connectionEntityDao().getConnection() ?: ConnectionEntityModel()
            connection.popId = popId
            connection.cmnId = cmn.id
            connection.protocol = protocol
            connection.serviceId = serviceId
            database.connectionEntityDao().upsert(connection)

            // Reusing the existing id keeps one recent row per pop and protocol, and the fresh
            // timestamp moves that row to the top of the newest-first recent list.
            val recentId = query(
                "SELECT id FROM recent_connections WHERE pop_id = ? AND protocol = ? LIMIT 1", popId, protocol
            ) { cursor -> cursor.getLong(0) }.firstOrNull()
            database.recentConnectionsEntityDao().upsert(
                RecentConnectionsEntityModel(recentId, cmn.id, popId, protocol, System.currentTimeMillis())
            )
        }
        Timber.d("Selected location: pop $popId, cmn ${cmn.id}, protocol $protocol")
    }

    private fun getSelection(): Selection {
        val serviceId = getSelectedServiceId()
        // A stored connection that belongs to another service counts as none, giving popId 0 and
        // not connected.
        val connection = database.connectionEntityDao().getConnection()?.takeIf { it.serviceId == serviceId }
        // Favourite pop ids are kept as a set for the membership checks made while building items.
        val favoritePopIds = query("SELECT pop_id FROM favorite_locations WHERE service_id = ?", serviceId) { cursor ->
            cursor.getLong(0)
        }.toSet()
        return Selection(
            serviceId, getSelectedProtocol(), connection?.popId ?: 0L,
            connection?.state == ConnectionState.CONNECTED, favoritePopIds
        )
    }

    /**
     * 0 when the logged-in user has no selected service.
     */
    private fun getSelectedServiceId(): Long =
        database.serviceLocationEntityDao().getSelectedServiceForLoggedInUser()?.id ?: 0L

    private fun getSelectedProtocol(): String =
        if (servicePreferencesRepository.getSelectedServicePreferencesForLoggedInUser().vpnProtocolType == ProtocolType.WIREGUARD) "wg" else "ipsec"

    private fun getPopName(popId: Long): String =
        query("SELECT name FROM pops WHERE id = ?", popId) { cursor -> cursor.getString(0).orEmpty() }.firstOrNull().orEmpty()

    /**
     * Runs raw SQL through Room with positional ? arguments, maps every row, and closes the cursor
     * through use even if map throws.
     */
    private fun <T> query(sql: String, vararg args: Any?, map: (Cursor) -> T): List<T> =
        database.query(SimpleSQLiteQuery(sql, args)).use { cursor ->
            val result = mutableListOf<T>()
            while (cursor.moveToNext()) result.add(map(cursor))
            result
        }

    private fun sendFavoriteBroadcast(action: String, favorite: FavoriteItemModel) {
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(Intent(action).putExtra(EXTRA_FAVORITE_ITEM, favorite))
    }

    /**
     * Downloads the configuration XML (from the backup address when the primary fails) and
     * stores it, unless server locations are stored already.
     */
    private suspend fun ensureServerList() = serverListMutex.withLock {
        // Only downloaded pops count, so stored custom gateways alone do not stop the download. A
        // second caller waits on the mutex, then finds the rows the first caller stored and
        // returns.
        val storedPops = query("SELECT COUNT(id) FROM pops WHERE is_custom = 0") { cursor -> cursor.getInt(0) }
        if (storedPops.first() > 0) return@withLock
        try {
            val apiManager = ApiManager.getInstance(context)
            // The base URL is refreshed before the API factory is built from the manager.
            apiManager.updateRestApiBaseUrl()
            val repository = GeneralApiRepository(GeneralApiFactory(apiManager).generalApi)
            // The stored VPN version is sent with the request, or "0" when no VPN row exists.
            val version = database.vpnEntityDao().getVpnByType(VPN_TYPE)?.ver ?: "0"
            val body = try {
                repository.getConfigurationXmlResponse(version)
            } catch (exception: Exception) {
                Timber.d("Server list download failed: ${exception.message}. Trying the backup address.")
                // Only an exception from the primary request falls back to the backup address; a
                // failing backup reaches the outer catch.
                repository.getConfigurationXmlResponseFromBackupUrl(version)
            }
            // The response body is closed once Simple XML has parsed it.
            val vpnXml = body.use { Persister().read(VpnXmlModel::class.java, it.charStream()) }
            // Storing inside one transaction means a failure rolls the whole list back, so the
            // next call tries the download again.
            database.runInTransaction { storeServerList(vpnXml) }
        } catch (exception: Exception) {
            Timber.d("Failed to fetch the server list: ${exception.message}")
            withContext(Dispatchers.Main) {
                // The snackbar event is published from Main.
                RxBus.publish(ShowGeneralSnackEvent("Unable to load the server list. Please try again."))
            }
        }
    }

    private fun storeServerList(vpnXml: VpnXmlModel) {
        val vpn = VpnEntityModel(vpnXml)
        val vpnId = database.vpnEntityDao().upsertVpn(vpn)
        // Each XML region is paired with the region VpnEntityModel built from it; zip stops at the
        // end of the shorter list.
        vpnXml.rgnList.zip(vpn.rgnList).forEach { (rgnXml, rgn) ->
            rgn.vpnId = vpnId
            val rgnId = database.rgnEntityDao().upsertRgn(rgn)
            rgnXml.ctrList.forEach { ctrXml ->
                val ctrId = database.ctrEntityDao().insert(CtrEntityModel(0, ctrXml.name, ctrXml.countryCode, rgnId, false))
                ctrXml.popList.forEach { popXml ->
                    val popId = database.popEntityDao().insert(PopEntityModel(
                        0, popXml.name, popXml.lng.toDoubleOrNull(), popXml.lat.toDoubleOrNull(), popXml.zid, false, ctrId, false
                    ))
                    popXml.cmnList.forEach { cmnXml ->
                        val cmnId = database.cmnEntityDao().insert(CmnEntityModel(
                            0, cmnXml.osVer, cmnXml.os, cmnXml.ports, cmnXml.hst, cmnXml.srvc, cmnXml.proto,
                            cmnXml.etype, cmnXml.ekey, cmnXml.tlsauth, PortType.AUTOMATIC.rawValue, false, popId, false
                        ))
                        // All server entries of a cmn are inserted in one call.
                        database.srvEntityDao().insert(cmnXml.srvList.map { SrvEntityModel(0, it.hst, it.addr, cmnId) })
                    }
                }
            }
        }
    }

    companion object {
        private const val VPN_TYPE = "normal"
        private const val MEDIA_REGION = "Media Services"
        private const val CUSTOM_GATEWAY = "Custom Gateway"
        private const val ACTION_ADD_FAVORITE = "add_item_to_favorite_list"
        private const val ACTION_REMOVE_FAVORITE = "remove_item_from_favorite_list"
        private const val ACTION_UPDATE_POP = "update_pop_item_in_server_list"
        private const val EXTRA_FAVORITE_ITEM = "favorite_item"

        /**
         * Kept in the companion object so every instance shares it and only one download can run
         * at a time.
         */
        private val serverListMutex = Mutex()
    }
}
