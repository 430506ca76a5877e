/*
 * Wraps AES encryption of strings, with Base64 carrying binary values as text. The CBC path pairs
 * generateBase64EncodedIv with getBase64EncodedCipherContent. The same IV string and key must
 * later go to getPlainContentFromBase64EncodedCipherContent, because getCipher builds both
 * directions from them. A second path hands a key to the Aes256 classes and picks a class by API
 * level. Public-key helpers build an X.509 key and check a signature, reporting false instead of
 * throwing.
 */
package com.dallero.personalvpn.utilities.general

import android.os.Build
import java.security.KeyFactory
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.apache.commons.codec.binary.Base64
import timber.log.Timber

object CryptographyUtility {

    /**
     * Makes a fresh 16-byte IV, the AES block size that CBC needs; 16 bytes encode to a
     * 24-character Base64 string ending in "==".
     */
    fun generateBase64EncodedIv() : String {
        val randomSecureRandom = SecureRandom()
        val iv = ByteArray(16)
        randomSecureRandom.nextBytes(iv)
        val initialisationVector = String(Base64.encodeBase64(iv), Charsets.UTF_8)
        return initialisationVector
    }

    /**
     * The decoded bytes are read as UTF-8 text, so bytes that are not valid UTF-8 come back as
     * replacement characters, not the original bytes.
     */
    fun getBase64DecodedKey(base64EncodedKey: String) : String {
        val decodedKey =
            String(Base64.decodeBase64(base64EncodedKey.toByteArray(Charsets.UTF_8)), Charsets.UTF_8)
        return decodedKey
    }

    /**
     * With PKCS5 padding the ciphertext is the plaintext rounded up to the next multiple of 16
     * bytes, always adding at least one byte. For example, 5 bytes give 16 and 16 bytes give 32,
     * shown as 24 and 44 Base64 characters.
     */
    fun getBase64EncodedCipherContent(plainContent: String, secretKey: String, base64EncodedIv: String) : String {
        val initialisationVector: ByteArray =
            Base64.decodeBase64(base64EncodedIv.toByteArray(Charsets.UTF_8))
        // Encrypt the content using AES/CBC/PKCS#7 (PKCS#5 is equivalent)
        val cipher = getCipher(Cipher.ENCRYPT_MODE, secretKey, initialisationVector)
        val encryptedContent = cipher.doFinal(plainContent.toByteArray(Charsets.UTF_8))
        val base64EncodedCipheredContent =
            String(Base64.encodeBase64(encryptedContent), Charsets.UTF_8)
        return base64EncodedCipheredContent
    }

    /**
     * The key string's UTF-8 bytes become the AES key, so they must be 16, 24 or 32 bytes long or
     * init throws; the IV must hold 16 bytes.
     */
    fun getCipher(opMode: Int, secretKey: String, initialisationVector: ByteArray) : Cipher {
        val cipher =
            Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(
            opMode,
            SecretKeySpec(secretKey.toByteArray(Charsets.UTF_8), "AES"),
            IvParameterSpec(initialisationVector)
        )
        return cipher
    }

    /**
     * Devices on API 26 or later use Aes256 from the main package and older ones the legacy
     * package. Any failure is logged and rethrown as IllegalStateException with its cause.
     */
    fun getCipherContent(plainContent: String, key: String) : String {
        try {
            val cipherContent: String =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    com.github.mervick.aes_everywhere.Aes256.encrypt(
                        plainContent,
                        key
                    )
                } else {
                    com.github.mervick.aes_everywhere.legacy.Aes256.encrypt(
                        plainContent,
                        key
                    )
                }
            return cipherContent

        } catch (e: Exception) {
            Timber.d("Exception occurred during encryption: Message: ${e.message}")
            throw IllegalStateException("Unable to encrypt content", e)
        }
    }

    /**
     * Uses the same API-level split as getCipherContent.
     */
    fun getPlainContent(cipherContent: String, key: String) : String {
        try {
            val plainContent: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                com.github.mervick.aes_everywhere.Aes256.decrypt(
                    cipherContent,
                    key
                )
            } else {
                com.github.mervick.aes_everywhere.legacy.Aes256.decrypt(
                    cipherContent,
                    key
                )
            }
            return plainContent

        } catch (e: Exception) {
            // Any decryption failure returns the input unchanged, so callers get the cipher text
            // back and see no exception.
            return cipherContent
        }
    }

    fun getPlainContentFromBase64EncodedCipherContent(base64EncodedCipherContent: String, secretKey: String, base64EncodedIv: String) : String {
        val initialisationVector: ByteArray =
            Base64.decodeBase64(base64EncodedIv.toByteArray(Charsets.UTF_8))
        // Decrypt the content using AES/CBC/PKCS#7 (PKCS#5 is equivalent)
        val cipher = getCipher(Cipher.DECRYPT_MODE, secretKey, initialisationVector)
        val encryptedContent = base64EncodedCipherContent.toByteArray(Charsets.UTF_8)
        // Only Base64 decoding and doFinal are guarded here; a bad key or IV length still throws
        // from getCipher above. A failed decrypt, such as a padding error from a wrong key,
        // returns the original Base64 text.
        return try {
            val decodedEncryptedContent = Base64.decodeBase64(encryptedContent)
            val plainContent = String(cipher.doFinal(decodedEncryptedContent), Charsets.UTF_8)
            plainContent
        } catch (e: Exception) {
            base64EncodedCipherContent
        }
    }

    @Throws(InvalidKeySpecException::class)
    fun getPublicKey(
        publicKeyByteArray: ByteArray,
        keyFactory: KeyFactory
    ) : PublicKey {
        val publicKey: PublicKey = keyFactory.generatePublic(X509EncodedKeySpec(publicKeyByteArray))
        return publicKey
    }

    /**
     * initVerify resets the Signature object, so one instance can be reused across calls.
     * Exceptions such as an unsuitable key are logged and give false, the same result as a
     * mismatch.
     */
    fun verifySignature(dataByteArray: ByteArray, signatureByteArray: ByteArray, publicKey: PublicKey, signatureInstance: Signature) : Boolean {
        var isVerified = false
        try {
            signatureInstance.initVerify(publicKey)
            signatureInstance.update(dataByteArray)
            isVerified = signatureInstance.verify(signatureByteArray)
            Timber.d("Is data verified: $isVerified")
        } catch (e: Exception) {
            Timber.d("Exception occurred during signature verification: Message: ${e.message}")
        }
        return isVerified
    }
}
