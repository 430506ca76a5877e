package com.dallero.personalvpn.controllers.managers.cryptography

import android.content.Context
import com.dallero.personalvpn.controllers.managers.FileManager
import com.dallero.personalvpn.controllers.managers.api.ApiManager
import com.dallero.personalvpn.data.PersonalVpnRoomDatabase
import com.dallero.personalvpn.model.database.ScrambleSuitKeyEntityModel
import com.dallero.personalvpn.model.xml.IntervalListXmlModel
import com.dallero.personalvpn.networking.factory.general.GeneralApiFactory
import com.dallero.personalvpn.networking.repostitories.GeneralApiRepository
import com.dallero.personalvpn.singleton.holder.SingletonHolder
import com.dallero.personalvpn.utilities.converters.DateConverter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.simpleframework.xml.core.Persister

/**
 * Downloads the ScrambleSuit key data (a zip holding the encrypted interval list and its
 * signature), verifies and decrypts it, stores the intervals and makes the one covering the
 * current time the active key.
 */
class ScrambleSuitKeyManager private constructor(private val context: Context) {

    companion object : SingletonHolder<ScrambleSuitKeyManager, Context>(::ScrambleSuitKeyManager) {
        private const val KEY_DATA_FILE_NAME = "scandata"
        private const val SIGNATURE_FILE_NAME = "scandata.sig"
        private const val ZIP_FILE_NAME = "scandata.zip"
        private const val SIGNATURE_PUBLIC_KEY = """-----BEGIN PUBLIC KEY-----
MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEA8eL5+BzRyRTJ6X6/CGrTElGMYfx
D6x0OXzvNPPBsqcSKwuksIlWdEdido74+LkgOJbmjS9nlczbTEHgH+2BXQ==
-----END PUBLIC KEY-----"""
    }

    private val parentJob = Job()
    private val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.Default
    private val scope = CoroutineScope(coroutineContext)

    private val database = PersonalVpnRoomDatabase.getDatabase(context, scope)
    private val preferencesEntityDao = database.preferencesEntityDao()
    private val scrambleSuitKeyEntityDao = database.scrambleSuitKeyEntityDao()
    private val fileManager = FileManager.getInstance(context)
    private val cryptographyManager = CryptographyManager.getInstance(context)

    /**
     * A sync is due when no stored interval covers the current time.
     */
    suspend fun shouldSyncScrambleSuitKeys(): Boolean = getCurrentScrambleSuitKey() == null

    /**
     * Saves the zip in the temp folder and extracts it into the scandata folder beside it.
     */
    suspend fun downloadScrambleSuitKeyZipData(): Boolean {
        val apiManager = ApiManager.getInstance(context)
        apiManager.updateRestApiBaseUrl()
        val generalApiRepository = GeneralApiRepository(GeneralApiFactory(apiManager).generalApi)

        val zipFile = fileManager.getTempFile(ZIP_FILE_NAME)
        generalApiRepository.getScrambleSuitZipData().use { body ->
            zipFile.outputStream().use { output -> body.byteStream().copyTo(output) }
        }
        val extractDirectory = fileManager.getScrambleSuitTempFile(KEY_DATA_FILE_NAME).parentFile!!
        return fileManager.extractZipFile(zipFile.path, extractDirectory.path)
    }

    suspend fun readScrambleSuitKeyData(): ByteArray =
        fileManager.readBytesFromFile(fileManager.getScrambleSuitTempFile(KEY_DATA_FILE_NAME))

    suspend fun readScrambleSuitSignatureData(): ByteArray =
        fileManager.readBytesFromFile(fileManager.getScrambleSuitTempFile(SIGNATURE_FILE_NAME))

    /**
     * The signature is a DER-encoded SHA256withECDSA signature over the key data file's bytes.
     */
    suspend fun verifyScrambleSuitData(keyData: ByteArray, signatureData: ByteArray): Boolean {
        val publicKey = cryptographyManager.getEcPublicKey(SIGNATURE_PUBLIC_KEY)
        return cryptographyManager.verifySha256EcDsaSignature(keyData, signatureData, publicKey)
    }

    suspend fun decryptScrambleSuitData(keyData: ByteArray): String =
        cryptographyManager.getDecryptedScrambleSuitData(String(keyData, Charsets.UTF_8))

    /**
     * Replaces every stored interval with those of the decrypted data.
     */
    suspend fun updateScrambleSuitKeys(decryptedScrambleSuitData: String) {
        val intervalListXmlModel = Persister().read(IntervalListXmlModel::class.java, decryptedScrambleSuitData)
        val scrambleSuitKeys = intervalListXmlModel.intervalList.map {
            ScrambleSuitKeyEntityModel(null, it.beginTime, it.endTime, it.key)
        }
        scrambleSuitKeyEntityDao.truncateAndInsertAll(scrambleSuitKeys)
    }

    /**
     * False when no stored interval covers the current time; the active key is then left as it
     * is.
     */
    suspend fun updateActiveScrambleSuitKey(): Boolean {
        val currentScrambleSuitKey = getCurrentScrambleSuitKey() ?: return false
        preferencesEntityDao.updateActiveScrambleSuitKeyInformation(
            currentScrambleSuitKey.beginTime,
            currentScrambleSuitKey.endTime,
            currentScrambleSuitKey.key
        )
        return true
    }

    fun clearTempDirectory() {
        fileManager.clearTempDirectory()
    }

    private fun getCurrentScrambleSuitKey(): ScrambleSuitKeyEntityModel? {
        val currentTime = System.currentTimeMillis()
        return scrambleSuitKeyEntityDao.getAllScrambleEntities().firstOrNull {
            DateConverter.dateStringToLong(it.beginTime ?: "") <= currentTime
                    && currentTime < DateConverter.dateStringToLong(it.endTime ?: "")
        }
    }
}
