package com.dallero.personalvpn

import android.app.Application
import com.dallero.personalvpn.controllers.managers.diagnostic.TimberLogManager
import com.dallero.personalvpn.model.enums.ConnectionState
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import javax.net.ssl.SSLContext
import timber.log.Timber

class PersonalVpnApplication : Application() {

    /** The state the connectors last reported in this process, which ends with the engines that run in it. */
    @Volatile
    var connectionState: ConnectionState? = null

    /**
     * Once a handler is set, every RxJava error reaches it instead of crashing the thread. Only
     * UndeliverableException is logged at debug and info level; other errors are logged as errors.
     */
    private fun configureRxJavaErrorHandler() {
        RxJavaPlugins.setErrorHandler {
            when (it) {
                is UndeliverableException -> {
                    Timber.d("UndeliverableException found. Error: ${it.message}")
                    Timber.i("UndeliverableException found. Error: ${it.message}")
                    it.printStackTrace()
                }
                else -> {
                    Timber.e(it, "Unhandled RxJava error: ${it.message}")
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        TimberLogManager.initTimber(applicationContext)
        configureRxJavaErrorHandler()

        // Updates the security provider through Play services before any TLS context is built.
        // Each failure is only logged, so startup continues.
        try {
            ProviderInstaller.installIfNeeded(applicationContext)
            SSLContext.getInstance("TLSv1.2").apply {
                // Null arguments select the default key managers, trust managers and random
                // source.
                init(null, null, null)
            }.createSSLEngine()

            // If TLSv1.2 throws, this step is skipped because both share one try block.
            SSLContext.getInstance("TLSv1.3").apply {
                init(null, null, null)
            }.createSSLEngine()

        } catch (ex: GooglePlayServicesRepairableException) {
            Timber.d("SSL provider install error: $ex")
        } catch (ex: GooglePlayServicesNotAvailableException) {
            Timber.d("SSL provider install error: $ex")
        } catch (ex: NoSuchAlgorithmException) {
            Timber.d("SSL provider install error: $ex")
        } catch (ex: KeyManagementException) {
            Timber.d("SSL provider install error: $ex")
        }
    }
}
