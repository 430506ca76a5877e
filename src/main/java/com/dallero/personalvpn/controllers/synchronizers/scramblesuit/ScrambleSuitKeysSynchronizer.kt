/*
 * Runs a download, verify, decrypt and store sequence for ScrambleSuit key data through one shared
 * ScrambleSuitKeyManager and reports the outcome as a Boolean. syncScrambleSuitKeys takes the
 * steps strictly in order, and a false result or an exception at any step ends the run with false.
 * Each exit path of that method calls clearScrambleSuitTempData, so the manager's temp directory
 * is emptied on success and on failure alike.
 */
package com.dallero.personalvpn.controllers.synchronizers.scramblesuit

import android.content.Context
import com.dallero.personalvpn.controllers.managers.cryptography.ScrambleSuitKeyManager
import timber.log.Timber

class ScrambleSuitKeysSynchronizer(context: Context) {

    /**
     * Every public method here delegates to this manager, which is obtained once from the given
     * context.
     */
    private val scrambleSuitKeyManager = ScrambleSuitKeyManager.getInstance(context)

    suspend fun shouldSyncScrambleSuitKeys() = scrambleSuitKeyManager.shouldSyncScrambleSuitKeys()

    suspend fun syncScrambleSuitKeys(): Boolean {
        try {
            //Download scramble suit zip data.
            val isKeyZipDataDownloaded = scrambleSuitKeyManager.downloadScrambleSuitKeyZipData()
            if (!isKeyZipDataDownloaded) {
                Timber.d("Failed to download scramble suit keys zip data.")
                //Clear temporary scramble suit data.
                clearScrambleSuitTempData()
                return false
            }
            Timber.d("Scramble suit keys zip data downloaded.")
            //Extract encrypted key and signature data.
            val keyData = scrambleSuitKeyManager.readScrambleSuitKeyData()
            Timber.d("Scramble suit keys data read.")
            val signatureData = scrambleSuitKeyManager.readScrambleSuitSignatureData()
            Timber.d("Scramble suit keys signature data read.")
            //Verify scramble suit data signature.
            val isDataVerified = scrambleSuitKeyManager.verifyScrambleSuitData(keyData, signatureData)
            if (!isDataVerified) {
                Timber.d("Failed to verify scramble suit keys data.")
                clearScrambleSuitTempData()
                return false
            }
            Timber.d("Scramble suit keys data is verified.")
            //Decrypt scramble suit
            val decryptedScrambleSuitData = scrambleSuitKeyManager.decryptScrambleSuitData(keyData)
            Timber.d("Scramble suit keys have been decrypted.")
            //Persist scramble suit keys
            scrambleSuitKeyManager.updateScrambleSuitKeys(decryptedScrambleSuitData)
            Timber.d("Scramble suit keys have been stored.")
            //Update active scramble suit key.
            val isScrambleSuitKeyUpdated = scrambleSuitKeyManager.updateActiveScrambleSuitKey()
            if (isScrambleSuitKeyUpdated) {
                Timber.d("Active scramble suit key has been updated.")
                clearScrambleSuitTempData()
                return true
            } else {
                Timber.d("Failed to updated scramble suit key.")
                clearScrambleSuitTempData()
                return false
            }
        } catch (e: Exception) {
            Timber.d("Could not sync scramble suit keys. Exception: ${e.message}")
            //Clear temporary scramble suit data.
            clearScrambleSuitTempData()
            return false
        }
    }

    /**
     * Only logs the manager's result: it returns Unit and does not clear temp data.
     */
    suspend fun updateActiveScrambleSuitKey() {
        val isScrambleSuitKeyUpdated = scrambleSuitKeyManager.updateActiveScrambleSuitKey()
        Timber.d("Updated active scramble suit key: $isScrambleSuitKeyUpdated")
    }

    private fun clearScrambleSuitTempData() {
        Timber.d("Clearing scramble suit temporary data.")
        scrambleSuitKeyManager.clearTempDirectory()
        Timber.d("Scramble suit temporary data cleared.")
    }
}
