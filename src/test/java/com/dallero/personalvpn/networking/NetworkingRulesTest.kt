/*
 * Runs the API manager and repositories against the test server from StubServerTest. Before each
 * test, AppTestSupport resets app state and points the base URL setting at that server, and it
 * resets again afterwards. The tests cover password login, then account and service reads with the
 * token it returns, and a token refresh after expiry. They also fetch ScrambleSuit keys, which
 * then encrypt credentials and service details. Finally they cover configuration XML from the main
 * and backup paths, geolocation, ping and password retrieval, and a changed base URL taking effect
 * on the next call.
 */
package com.dallero.personalvpn.networking

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dallero.geolocation.networking.ApiFactory
import com.dallero.geolocation.networking.LocationApiRepository
import com.dallero.personalvpn.controllers.managers.FileManager
import com.dallero.personalvpn.controllers.managers.api.ApiManager
import com.dallero.personalvpn.controllers.managers.cryptography.CryptographyManager
import com.dallero.personalvpn.controllers.managers.cryptography.ScrambleSuitKeyManager
import com.dallero.personalvpn.controllers.synchronizers.scramblesuit.ScrambleSuitKeysSynchronizer
import com.dallero.personalvpn.AppTestSupport
import com.dallero.personalvpn.StubServerTest
import com.dallero.personalvpn.data.repositories.ScrambleSuitKeyRepository
import com.dallero.personalvpn.model.xml.VpnXmlModel
import com.dallero.personalvpn.networking.factory.general.GeneralApiFactory
import com.dallero.personalvpn.networking.repostitories.GeneralApiRepository
import com.dallero.personalvpn.networking.repostitories.PingApiRepository
import com.dallero.personalvpn.singleton.holder.SingletonHolder
import com.dallero.personalvpn.utilities.converters.DateConverter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.simpleframework.xml.core.Persister
import stubserver.StubServer

/**
 * The networking rules against the stand-in server: every address comes from the
 * rest_api_base_url setting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkingRulesTest : StubServerTest() {

    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private lateinit var apiManager: ApiManager

    @Before
    fun setUp() {
        AppTestSupport.reset()
        AppTestSupport.useServer(server.baseUrl())
        apiManager = ApiManager.getInstance(context)
    }

    @After
    fun tearDown() {
        AppTestSupport.reset()
    }

    @Test
    fun loginTokenAuthorisesTheAccountCallsAndAWrongPasswordIsRefused() = runBlocking {
        // A wrong password comes back as Result.Error carrying the server's invalid_grant code,
        // not as an exception.
        val refused = apiManager.getNewAccessToken("alice@example.com", "wrong") as Result.Error
        assertEquals("invalid_grant", refused.error)
        assertTrue(apiManager.getNewAccessToken("alice@example.com", "alice-pass-1") is Result.Success)

        // No token is passed here, so the manager keeps the token from the login above and sends
        // it itself.
        val account = (apiManager.getAccountSummary() as Result.Success).data
        assertEquals("100001", account.owner.accountNum)
        assertEquals(listOf(101L, 102L), account.services!!.map { it.id })
        val details = (apiManager.getServiceDetails(101) as Result.Success).data
        assertEquals("alice-svc-101", details.password)
        // endedAt arrives as a date string, and the converter turns it into epoch milliseconds.
        assertEquals(2051222400000L, DateConverter.dateStringToLong(details.endedAt))
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallRepeatedOnce() = runBlocking {
        // A one-second lifetime makes the token stale after the 1.1 s sleep. Restoring 3600 keeps
        // the refreshed token valid for the rest of the test.
        server.setTokenLifetimeSeconds(1)
        apiManager.getNewAccessToken("bob@example.com", "bob-pass-2")
        Thread.sleep(1100)
        server.setTokenLifetimeSeconds(3600)
        // Token requests are counted after login, so the check below sees exactly one refresh for
        // the service list call, which must still succeed.
        val tokenCalls = server.requests().count { it == "POST /oauth/token" }

        assertEquals(listOf(201L, 202L), (apiManager.getServiceList() as Result.Success).data.map { it.id })
        assertEquals(tokenCalls + 1, server.requests().count { it == "POST /oauth/token" })
    }

    @Test
    fun scrambleSuitKeysAreVerifiedStoredAndUsedOnTheWire() = runBlocking {
        // The sync must succeed, and the active key read back from the repository must equal the
        // server's.
        assertTrue(ScrambleSuitKeysSynchronizer(context).syncScrambleSuitKeys())
        val key = ScrambleSuitKeyRepository.getInstance(context).getActiveScrambleSuitKey()
        assertEquals(server.activeScrambleSuitKey(), key)

        // Credentials now go out encrypted under that key; the server takes them back to plain text.
        assertTrue(apiManager.getNewAccessToken("carol@example.com", "carol-pass-3") is Result.Success)
        // Turned on only around this call and off again, so later requests get plain service
        // details.
        server.setEncryptServiceDetails(true)
        val password = (apiManager.getServiceDetails(301) as Result.Success).data.password
        server.setEncryptServiceDetails(false)
        // The password field holds ciphertext with its IV embedded, and decrypting it with the
        // stored key gives back the plain service password.
        assertEquals("carol-svc-301",
            CryptographyManager.getInstance(context).getDecryptedTextFromIvEmbeddedEncryptedContent(password, key))
    }

    @Test
    fun serverListGeolocationPingAndPasswordRetrievalAllReachTheSetting() = runBlocking {
        val general = GeneralApiRepository(GeneralApiFactory(apiManager).generalApi)
        // The main and backup calls both resolve against the same setting, so both bodies must
        // parse to the same region list.
        for (body in listOf(general.getConfigurationXmlResponse("1"), general.getConfigurationXmlResponseFromBackupUrl("1"))) {
            // use closes the response body once it has been read as a string.
            val vpn = body.use { Persister().read(VpnXmlModel::class.java, it.string()) }
            assertEquals(listOf("Europe", "North America"), vpn.rgnList.map { it.name })
            assertEquals("127.0.0.1", vpn.rgnList[0].ctrList[0].popList[0].cmnList[0].srvList[0].addr)
        }
        // The geolocation API from the separate module follows the same setting. The delta of 0.0
        // requires the exact latitude.
        assertEquals(50.11, LocationApiRepository(ApiFactory.baseApi).getGeoLocation()!!.latitude!!, 0.0)
        assertTrue(PingApiRepository(apiManager).pingRestApiBaseUrl(server.baseUrl()))

        assertTrue(apiManager.retrievePassword("carol@example.com"))
        // A malformed address returns false, yet the server still logs the request, so the request
        // is sent without the address being checked first.
        assertFalse(apiManager.retrievePassword("not-an-address"))
        assertTrue(server.passwordRetrievals().containsAll(listOf("carol@example.com", "not-an-address")))
    }

    @Test
    fun aChangedSettingTakesEffectOnTheNextCall() = runBlocking {
        // Port 0 lets the system pick a free port, which gives a second server at a different base
        // URL.
        val other = StubServer.start(0)
        try {
            // No new ApiManager is made, so the existing instance must send its next call to the
            // new URL.
            AppTestSupport.useServer(other.baseUrl())
            assertTrue(apiManager.retrievePassword("bob@example.com"))
            assertEquals(listOf("bob@example.com"), other.passwordRetrievals())
            // The geolocation ApiFactory base URL follows the change as well.
            assertEquals(other.baseUrl(), ApiFactory.baseUrl)
        } finally {
            // Stopped in finally, so a failing assertion does not leave the second server running.
            other.stop()
        }
    }
}
