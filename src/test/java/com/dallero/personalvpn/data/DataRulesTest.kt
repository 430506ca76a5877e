/*
 * Checks repository and DAO rules against a Room database run under Robolectric. setUp opens the
 * database through DatabaseTestSupport and builds the user and service repositories on it.
 * tearDown closes the database and clears the shared instance. Each test writes rows through the
 * DAOs or repositories and reads them back. Together they check upsert return values, how the
 * logged-in user's selected service is resolved, that a service keeps a single WireGuard port and
 * its keys, and per-user device sync stamps.
 */
package com.dallero.personalvpn.data

import android.app.Application
import com.dallero.personalvpn.data.repositories.DeviceInstallationEntityRepository
import com.dallero.personalvpn.data.repositories.PortsEntityRepository
import com.dallero.personalvpn.data.repositories.ServiceEntityRepository
import com.dallero.personalvpn.data.repositories.ServicePreferencesEntityRepository
import com.dallero.personalvpn.data.repositories.UserEntityRepository
import com.dallero.personalvpn.data.repositories.WireguardKeyEntityRepository
import com.dallero.personalvpn.model.database.DeviceInstallationEntityModel
import com.dallero.personalvpn.model.database.PortsEntityModel
import com.dallero.personalvpn.model.database.ServiceEntityModel
import com.dallero.personalvpn.model.database.UserEntityModel
import com.dallero.personalvpn.model.database.WireguardKeyEntityModel
import com.dallero.personalvpn.model.enums.PortType
import com.dallero.personalvpn.model.enums.ProtocolType
import com.dallero.personalvpn.model.enums.ServiceStatus
import com.dallero.personalvpn.model.enums.WireguardKeyType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataRulesTest {

    /**
     * Opened again for every test, because tearDown closes it and clears the process-wide
     * instance.
     */
    private lateinit var database: PersonalVpnRoomDatabase
    private lateinit var users: UserEntityRepository
    private lateinit var services: ServiceEntityRepository

    @Before
    fun setUp() {
        database = DatabaseTestSupport.open()
        users = UserEntityRepository(database)
        services = ServiceEntityRepository(database)
    }

    @After
    fun tearDown() = DatabaseTestSupport.reset()

    /**
     * The username and the account number are the same string. selectedServerId is matched against
     * a service's serverId, not its row id, as the second test shows.
     */
    private fun user(accountNo: String, selectedServerId: Long, loggedIn: Boolean) =
        UserEntityModel(username = accountNo, accountNo = accountNo, isLoggedIn = loggedIn,
            selectedServiceServerId = selectedServerId)

    /**
     * The display name comes from the server id, so server 10 gives "s10". The status defaults to
     * ACTIVE.
     */
    private fun service(userId: Long, serverId: Long, status: ServiceStatus = ServiceStatus.ACTIVE) =
        ServiceEntityModel(userId = userId, serverId = serverId, displayName = "s$serverId", status = status)

    /**
     * On insert the DAO upsert returns the new row id, and it returns -1 when the row already
     * exists and is updated. The repository's upsertUser returns the row id in both cases. The
     * list form returns -1 for each existing element.
     */
    @Test
    fun upsertReturnsTheNewIdThenMinusOneForAnExistingRow() {
        val user = user("A1", 0, true)
        val id = database.userEntityDao().upsert(user)
        // With the id set, the next upsert hits the existing row instead of adding a second user
        // with the same account number.
        user.id = id
        user.displayName = "changed"

        assertTrue(id > 0)
        // The -1 here, together with the changed display name read back below, shows the row was
        // updated rather than skipped.
        assertEquals(-1L, database.userEntityDao().upsert(user))
        assertEquals("changed", users.getUserByAccountNo("A1")?.displayName)
        assertEquals(id, users.upsertUser(user))
        assertEquals(listOf(-1L), database.userEntityDao().upsert(listOf(user)))
    }

    /**
     * The logged-in user has an ACTIVE and an EXPIRED service, and another user has one more. Only
     * the first service counts as active, the user's two count in total, and the other user's
     * service is never counted.
     */
    @Test
    fun theLoggedInUserSelectsOneOfItsServices() = runBlocking {
        // Inserted first, and selecting server 20, so a query not limited to the logged-in user
        // would find this user's service 20.
        val other = users.upsertUser(user("B2", 20, false))
        val userId = users.upsertUser(user("A1", 0, true))
        services.upsertServiceList(listOf(service(userId, 10), service(userId, 11, ServiceStatus.EXPIRED), service(other, 20)))
        users.setSelectedServiceServerIdForLoggedInUser(10)
        val selected = services.getSelectedServiceForLoggedInUser()!!
        // Creates the preferences row for the selected service. The lookup below expects its
        // serviceId to point back at that service.
        ServicePreferencesEntityRepository(database).checkAndInsertServicePreferences(selected.id!!)

        assertEquals(10L, selected.serverId)
        assertEquals(1, services.getActiveServiceCountByServiceStatusForLoggedInUser())
        assertEquals(2, services.getTotalServiceCountByServiceStatusForLoggedInUser())
        assertEquals(selected.id, ServicePreferencesEntityRepository(database).getSelectedServicePreferencesForLoggedInUser().serviceId)

        // Once no user is logged in, the selection resolves to null and the password lookup gives
        // an empty string instead of failing.
        users.logoutCurrentUser(userId)

        assertNull(services.getSelectedServiceForLoggedInUser())
        assertEquals("", services.getSelectedServicePasswordForLoggedInUser())
    }

    /**
     * upsertWireguardPort keeps one port row per service. The second call returns the same id and
     * overwrites the number and the type, while the protocol stays WIREGUARD.
     */
    @Test
    fun aServiceKeepsOneWireguardPortAndItsKeys() {
        val userId = users.upsertUser(user("A1", 10, true))
        val serviceId = services.upsertService(service(userId, 10))
        val ports = PortsEntityRepository(database)
        val keys = WireguardKeyEntityRepository(database)

        val portId = ports.upsertWireguardPort(PortsEntityModel(number = "51820", serviceId = serviceId))
        val samePortId = ports.upsertWireguardPort(
            PortsEntityModel(number = "4500", portType = PortType.MANUAL, serviceId = serviceId))
        // Only a public key is stored, so the preshared-key check for the same service stays
        // false.
        keys.upsertWireguardKey(WireguardKeyEntityModel(serviceId = serviceId, keyContent = "pub",
            keyType = WireguardKeyType.PUBLIC, createdAt = "", updatedAt = ""))

        assertEquals(portId, samePortId)
        assertEquals("4500", ports.getPortById(portId)?.port)
        assertEquals(PortType.MANUAL, ports.getPortById(portId)?.portType)
        assertEquals(ProtocolType.WIREGUARD, ports.getPortById(portId)?.protocolType)
        assertTrue(keys.hasWireguardKeyByServiceId(serviceId))
        assertFalse(keys.hasWireguardPresharedKeyByServiceId(serviceId))
        assertEquals("pub", keys.getWireguardKeysByServiceIdAndKeyType(serviceId, WireguardKeyType.PUBLIC)?.keyContent)

        // Removes the service's only key, so the any-key check turns false.
        keys.deleteWireguardKeyByServiceIdAndType(serviceId, WireguardKeyType.PUBLIC)

        assertFalse(keys.hasWireguardKeyByServiceId(serviceId))
    }

    /**
     * Both users get a device row. Stamping one user's row must leave the other's at 0.
     */
    @Test
    fun aDeviceReadsNeverSyncedUntilItsUsersRowIsStamped() {
        val otherId = users.upsertUser(user("B2", 0, false))
        val userId = users.upsertUser(user("A1", 0, true))
        val devices = DeviceInstallationEntityRepository(database)
        listOf(userId, otherId).forEach {
            // The device id is "d" plus the user id, so user 2 gives "d2". getDeviceInstallationId
            // returns it below.
            database.deviceInstallationEntityDao().insert(
                DeviceInstallationEntityModel(null, it, "d$it", null, null, null, null, null, null, null, null))
        }

        // With nothing stamped, the repository reports 0L.
        assertEquals(0L, devices.getDeviceInstallation(userId).syncedAt)

        devices.updateSyncedAt(userId, 5L)

        assertEquals(5L, devices.getDeviceInstallation(userId).syncedAt)
        assertEquals(0L, devices.getDeviceInstallation(otherId).syncedAt)
        assertEquals("d$userId", devices.getDeviceInstallationId(userId))
    }
}
