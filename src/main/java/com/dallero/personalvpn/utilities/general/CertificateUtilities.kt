/*
 * Checks the device's trusted CA store for certificates whose issuer name contains one of a fixed
 * list of names, reports the result to Sentry, and can launch the system screen that installs a
 * bundled PEM certificate. checkCertificates is the main path: on the IO dispatcher and only when
 * online, it calls getAvailableCertificateIssuerInformation, which tries each name in order
 * through getMatchedIssuerInformation. It then builds a message with
 * getSentryMessageForCertificateIssuerInformation, sends one event, and sends a local broadcast
 * when nothing matched. The dialog path runs showInstallCertificateDialog, then
 * installCaCertificates, then the KeyChain install intent. The only shared values are constants
 * and a name list that no method here changes.
 */
package com.dallero.personalvpn.utilities.general

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.security.KeyChain
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.sentry.SentryLevel
import java.io.IOException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

object CertificateUtilities {
    /**
     * PEM text; installCaCertificates sends its UTF-8 bytes as KeyChain.EXTRA_CERTIFICATE, which
     * accepts PEM or DER, so the BEGIN/END lines and base64 body must stay intact.
     */
    private const val CA_CERT_IDENTRUST = """-----BEGIN CERTIFICATE-----
MIIEkjCCA3qgAwIBAgIQCgFBQgAAAVOFc2oLheynCDANBgkqhkiG9w0BAQsFADA/
MSQwIgYDVQQKExtEaWdpdGFsIFNpZ25hdHVyZSBUcnVzdCBDby4xFzAVBgNVBAMT
DkRTVCBSb290IENBIFgzMB4XDTE2MDMxNzE2NDA0NloXDTIxMDMxNzE2NDA0Nlow
SjELMAkGA1UEBhMCVVMxFjAUBgNVBAoTDUxldCdzIEVuY3J5cHQxIzAhBgNVBAMT
GkxldCdzIEVuY3J5cHQgQXV0aG9yaXR5IFgzMIIBIjANBgkqhkiG9w0BAQEFAAOC
AQ8AMIIBCgKCAQEAnNMM8FrlLke3cl03g7NoYzDq1zUmGSXhvb418XCSL7e4S0EF
q6meNQhY7LEqxGiHC6PjdeTm86dicbp5gWAf15Gan/PQeGdxyGkOlZHP/uaZ6WA8
SMx+yk13EiSdRxta67nsHjcAHJyse6cF6s5K671B5TaYucv9bTyWaN8jKkKQDIZ0
Z8h/pZq4UmEUEz9l6YKHy9v6Dlb2honzhT+Xhq+w3Brvaw2VFn3EK6BlspkENnWA
a6xK8xuQSXgvopZPKiAlKQTGdMDQMc2PMTiVFrqoM7hD8bEfwzB/onkxEz0tNvjj
/PIzark5McWvxI0NHWQWM6r6hCm21AvA2H3DkwIDAQABo4IBfTCCAXkwEgYDVR0T
AQH/BAgwBgEB/wIBADAOBgNVHQ8BAf8EBAMCAYYwfwYIKwYBBQUHAQEEczBxMDIG
CCsGAQUFBzABhiZodHRwOi8vaXNyZy50cnVzdGlkLm9jc3AuaWRlbnRydXN0LmNv
bTA7BggrBgEFBQcwAoYvaHR0cDovL2FwcHMuaWRlbnRydXN0LmNvbS9yb290cy9k
c3Ryb290Y2F4My5wN2MwHwYDVR0jBBgwFoAUxKexpHsscfrb4UuQdf/EFWCFiRAw
VAYDVR0gBE0wSzAIBgZngQwBAgEwPwYLKwYBBAGC3xMBAQEwMDAuBggrBgEFBQcC
ARYiaHR0cDovL2Nwcy5yb290LXgxLmxldHNlbmNyeXB0Lm9yZzA8BgNVHR8ENTAz
MDGgL6AthitodHRwOi8vY3JsLmlkZW50cnVzdC5jb20vRFNUUk9PVENBWDNDUkwu
Y3JsMB0GA1UdDgQWBBSoSmpjBH3duubRObemRWXv86jsoTANBgkqhkiG9w0BAQsF
AAOCAQEA3TPXEfNjWDjdGBX7CVW+dla5cEilaUcne8IkCJLxWh9KEik3JHRRHGJo
uM2VcGfl96S8TihRzZvoroed6ti6WqEBmtzw3Wodatg+VyOeph4EYpr/1wXKtx8/
wApIvJSwtmVi4MFU5aMqrSDE6ea73Mj2tcMyo5jMd6jmeWUHK8so/joWUoHOUgwu
X4Po1QYz+3dszkDqMp4fklxBwXRsW10KXzPMTZ+sOPAveyxindmjkW8lGy+QsRlG
PfZ+G6Z6h7mjem0Y+iWlkYcV4PIWL1iwBi8saCbGS5jN2p8M+X+Q7UNKEkROb3N6
KOqkqm57TH2H3eDJAkSnh6/DNFu0Qg==
-----END CERTIFICATE-----"""

    const val CA_CERT_ISRG = """-----BEGIN CERTIFICATE-----
MIIFjTCCA3WgAwIBAgIRANOxciY0IzLc9AUoUSrsnGowDQYJKoZIhvcNAQELBQAw
TzELMAkGA1UEBhMCVVMxKTAnBgNVBAoTIEludGVybmV0IFNlY3VyaXR5IFJlc2Vh
cmNoIEdyb3VwMRUwEwYDVQQDEwxJU1JHIFJvb3QgWDEwHhcNMTYxMDA2MTU0MzU1
WhcNMjExMDA2MTU0MzU1WjBKMQswCQYDVQQGEwJVUzEWMBQGA1UEChMNTGV0J3Mg
RW5jcnlwdDEjMCEGA1UEAxMaTGV0J3MgRW5jcnlwdCBBdXRob3JpdHkgWDMwggEi
MA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQCc0wzwWuUuR7dyXTeDs2hjMOrX
NSYZJeG9vjXxcJIvt7hLQQWrqZ41CFjssSrEaIcLo+N15Obzp2JxunmBYB/XkZqf
89B4Z3HIaQ6Vkc/+5pnpYDxIzH7KTXcSJJ1HG1rrueweNwAcnKx7pwXqzkrrvUHl
Npi5y/1tPJZo3yMqQpAMhnRnyH+lmrhSYRQTP2XpgofL2/oOVvaGifOFP5eGr7Dc
Gu9rDZUWfcQroGWymQQ2dYBrrErzG5BJeC+ilk8qICUpBMZ0wNAxzY8xOJUWuqgz
uEPxsR/DMH+ieTETPS02+OP88jNquTkxxa/EjQ0dZBYzqvqEKbbUC8DYfcOTAgMB
AAGjggFnMIIBYzAOBgNVHQ8BAf8EBAMCAYYwEgYDVR0TAQH/BAgwBgEB/wIBADBU
BgNVHSAETTBLMAgGBmeBDAECATA/BgsrBgEEAYLfEwEBATAwMC4GCCsGAQUFBwIB
FiJodHRwOi8vY3BzLnJvb3QteDEubGV0c2VuY3J5cHQub3JnMB0GA1UdDgQWBBSo
SmpjBH3duubRObemRWXv86jsoTAzBgNVHR8ELDAqMCigJqAkhiJodHRwOi8vY3Js
LnJvb3QteDEubGV0c2VuY3J5cHQub3JnMHIGCCsGAQUFBwEBBGYwZDAwBggrBgEF
BQcwAYYkaHR0cDovL29jc3Aucm9vdC14MS5sZXRzZW5jcnlwdC5vcmcvMDAGCCsG
AQUFBzAChiRodHRwOi8vY2VydC5yb290LXgxLmxldHNlbmNyeXB0Lm9yZy8wHwYD
VR0jBBgwFoAUebRZ5nu25eQBc4AIiMgaWPbpm24wDQYJKoZIhvcNAQELBQADggIB
ABnPdSA0LTqmRf/Q1eaM2jLonG4bQdEnqOJQ8nCqxOeTRrToEKtwT++36gTSlBGx
A/5dut82jJQ2jxN8RI8L9QFXrWi4xXnA2EqA10yjHiR6H9cj6MFiOnb5In1eWsRM
UM2v3e9tNsCAgBukPHAg1lQh07rvFKm/Bz9BCjaxorALINUfZ9DD64j2igLIxle2
DPxW8dI/F2loHMjXZjqG8RkqZUdoxtID5+90FgsGIfkMpqgRS05f4zPbCEHqCXl1
eO5HyELTgcVlLXXQDgAWnRzut1hFJeczY1tjQQno6f6s+nMydLN26WuU4s3UYvOu
OsUxRlJu7TSRHqDC3lSE5XggVkzdaPkuKGQbGpny+01/47hfXXNB7HntWNZ6N2Vw
p7G6OfY+YQrZwIaQmhrIqJZuigsrbe3W+gdn5ykE9+Ky0VgVUsfxo52mwFYs1JKY
2PGDuWx8M6DlS6qQkvHaRUo0FMd8TsSlbF0/v965qGFKhSDeQoMpYnwcmQilRh/0
ayLThlHLN81gSkJjVrPI0Y8xCVPB4twb1PFUd2fPM3sA1tJ83sZ5v8vgFv2yofKR
PB0t6JzUA81mSqM3kxl5e+IZwhYAyO0OTg3/fs8HqGTNKd9BqoUwSRBzp06JMg5b
rUCGwbCUDI0mxadJ3Bz4WxR6fyNpBK2yAinWEsikxqEt
-----END CERTIFICATE-----"""

    /**
     * Order matters: getAvailableCertificateIssuerInformation stops at the first name with any
     * match, so earlier names take precedence. Matching is a case-sensitive substring test against
     * the issuer DN.
     */
    private val certificateNameArrayList = arrayListOf("Let's Encrypt Authority X3", "IdenTrust", "ISRG Root X1")

    /**
     * Only the OK button starts installation; Cancel, back or an outside tap just closes the
     * dialog. The context must be one that can display a dialog.
     */
    fun showInstallCertificateDialog(context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Install ssl certificate?")
                .setMessage("Press 'OK' to install ssl certificate.")
                .setCancelable(true)
                .setPositiveButton("OK") { dialog, _ ->
                    dialog.cancel()
                    // The dialog is closed first, then the install screen is started with the same
                    // context.
                    installCaCertificates(context)
                }
                .setNegativeButton("Cancel") { dialog, _ -> dialog.cancel() }
        val alert = builder.create()
        alert.show()
    }

    /**
     * Only logs the issuer DN of every entry in AndroidCAStore. Unlike
     * getMatchedIssuerInformation, it does not catch the declared exceptions; they reach the
     * caller.
     */
    @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
    fun checkCertificate() {
        val ks = KeyStore.getInstance("AndroidCAStore")
        ks?.let {
            // AndroidCAStore needs no stream or password, but load must run before aliases(),
            // which throws KeyStoreException on an unloaded store.
            it.load(null, null)
            val aliases = it.aliases()
            for (alias in aliases) {
                val cert = it.getCertificate(alias) as X509Certificate
                Timber.d("Cert issuerdn name: ${cert.issuerDN.name}")
            }
        } ?: Timber.d("Can not get key store.")
    }

    /**
     * Returns at once; all work runs in a coroutine on Dispatchers.IO. className and e are only
     * passed on to the Sentry event.
     */
    fun checkCertificates(context: Context, whichCall: String, className: String, e: Exception) {
        GlobalScope.launch(Dispatchers.IO) {
            // When offline, neither the Sentry event nor the broadcast is sent.
            if (ConnectivityUtilities.isConnectedToNetwork(context)) {
                var certificateIssuerInformationList = getAvailableCertificateIssuerInformation()
                certificateIssuerInformationList.forEach {
                    Timber.d("Found certificate! IssuerDn: $it")
                }
                // Exactly one event is sent per online call, whether or not any issuer matched.
                val sentryMessage = getSentryMessageForCertificateIssuerInformation(whichCall, certificateIssuerInformationList)
                SentryUtilities.sendEvent(sentryMessage, SentryLevel.ERROR, className, e)
                // An empty list means that no listed name matched, or that the store could not be
                // read, since getMatchedIssuerInformation returns what it has after an error. In
                // either case a broadcast with action install_ca_certificates goes to in-process
                // receivers.
                if (certificateIssuerInformationList.isEmpty()) {
                    val installCaCertificatesIntent = Intent("install_ca_certificates")
                    LocalBroadcastManager.getInstance(context).sendBroadcast(installCaCertificatesIntent)
                }
            } else {
                Timber.d("Network unreachable! Not checking CA certificates.")
            }
        }
    }

    /**
     * getInstance throws NoSuchAlgorithmException for the first unsupported protocol, so the later
     * lookups and all the logging are skipped. Nothing is returned.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun checkSslVersion(context: Context) {
        val sslContext = SSLContext.getInstance("TLSv1.1")
        val sslContext2 = SSLContext.getInstance("TLSv1.2")
        val sslContext3 = SSLContext.getInstance("TLSv1.3")
        Timber.d("Tls11 protocol: ${sslContext.protocol}")
        Timber.d("Tls12 protocol: ${sslContext2.protocol}")
        Timber.d("Tls13 protocol: ${sslContext3.protocol}")
    }

    /**
     * Returns the matches for the first name that has any. For example, if two certificates
     * contain "Let's Encrypt Authority X3", both DNs come back and the other names are not
     * checked. Returns an empty list if no name matches.
     */
    fun getAvailableCertificateIssuerInformation(): ArrayList<String> {
        val certificateIssuerInformationList = arrayListOf<String>()
        for (certificateName in certificateNameArrayList) {
            val matchedIssuerInformation = getMatchedIssuerInformation(certificateName)
            if (matchedIssuerInformation.isNotEmpty()) {
                return matchedIssuerInformation
            }
        }
        return certificateIssuerInformationList
    }

    /**
     * Reloads the store on each call and collects every issuer DN that contains name. Several
     * certificates with the same issuer give duplicate entries.
     */
    fun getMatchedIssuerInformation(name: String): ArrayList<String> {
        val issuerInformationArrayList: ArrayList<String> = arrayListOf()
        try {
            val ks = KeyStore.getInstance("AndroidCAStore")
            ks?.let {
                it.load(null, null)
                val aliases = it.aliases()
                for (alias in aliases) {
                    val cert = it.getCertificate(alias) as X509Certificate
                    val issuerDn = cert.issuerDN.name
                    // String.contains is case-sensitive, so "identrust" would not match
                    // "IdenTrust".
                    if (issuerDn.contains(name)) {
                        issuerInformationArrayList.add(cert.issuerDN.name)
                    }
                }
            } ?: Timber.d("Can not get key store.")
        } catch (ex: IOException) {
            Timber.d("IOException occurred for cert: $name. Message: ${ex.message}")
            sendCertificateInstallationFailureEvent(ex)
        } catch (ex: KeyStoreException) {
            Timber.d("KeyStoreException occurred for cert: $name. Message: ${ex.message}")
            sendCertificateInstallationFailureEvent(ex)
        } catch (ex: NoSuchAlgorithmException) {
            Timber.d("NoSuchAlgorithmException occurred for cert: $name. " +
                    " Message: ${ex.message}")
            sendCertificateInstallationFailureEvent(ex)
        } catch (ex: CertificateException) {
            Timber.d("CertificateException occurred for cert: $name. " +
                    " Message: ${ex.message}")
            sendCertificateInstallationFailureEvent(ex)
        }
        return issuerInformationArrayList
    }

    /**
     * For example, whichCall "login" with ["CN=A", "CN=B"] gives "Caught exception on login.
     * Certificate issuer information: CN=A; CN=B". An empty list gives only "Caught exception on
     * login."
     */
    fun getSentryMessageForCertificateIssuerInformation(whichCall: String, certificateList: ArrayList<String>): String {
        val certificateInformationString = certificateList.joinToString(separator = "; ")
        return if (certificateList.isNotEmpty()) {
            "Caught exception on $whichCall. Certificate issuer information: $certificateInformationString"
        } else {
            "Caught exception on $whichCall."
        }
    }

    /**
     * Hands off to the system installer, where the user confirms or cancels. This method returns
     * at once and gets no result back.
     */
    fun installCaCertificates(context: Context) {
        Timber.d("Installing ca certificate")
        val intent = KeyChain.createInstallIntent()
        // Note that this uses the LetsEncrypt cert
        val cert = CA_CERT_IDENTRUST.toByteArray()

        intent.putExtra(KeyChain.EXTRA_CERTIFICATE, cert)
        // Suggested as the name the installer shows for the certificate.
        intent.putExtra(KeyChain.EXTRA_NAME, "Let's Encrypt Authority X3")
        context.startActivity(intent)
    }

    /**
     * Tags the event with this object's class name, since the real caller is not passed in.
     */
    fun sendCertificateInstallationFailureEvent(e: Exception) {
        SentryUtilities.sendEvent("Certificate installation error!", SentryLevel.ERROR,
                CertificateUtilities::class.java.name, e)
    }
}
