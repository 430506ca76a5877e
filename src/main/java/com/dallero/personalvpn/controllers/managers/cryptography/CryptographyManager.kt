/*
 * Wraps CryptographyUtility to encrypt and decrypt strings, either with a built-in general key or
 * with a caller key plus a fresh IV stored beside the ciphertext. It also checks SHA256withECDSA
 * signatures against EC public keys parsed from PEM text. Each method works only on its arguments
 * and keeps no state between calls.
 */
package com.dallero.personalvpn.controllers.managers.cryptography

import android.content.Context
import com.dallero.personalvpn.singleton.holder.SingletonHolder
import com.dallero.personalvpn.utilities.general.CryptographyUtility
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import org.apache.commons.codec.binary.Base64

class CryptographyManager private constructor(context: Context) {

    /**
     * The constructor is private, so this companion, given the constructor reference, is the only
     * way to get an instance.
     */
    companion object : SingletonHolder<CryptographyManager, Context>(::CryptographyManager)

    fun getEncryptedContentUsingGeneralKey(plainContent: String): String {
        val key = CryptographyUtility.getBase64DecodedKey("BASE64_GENERAL_KEY_PLACEHOLDER")
        var cipherContent = plainContent
        /**
         * Empty input is returned as is without touching the cipher, so an empty string passes
         * unchanged through both general-key methods.
         */
        if(cipherContent.isNotEmpty()) {
            cipherContent = CryptographyUtility.getCipherContent(plainContent, key)
        }
        return cipherContent
    }

    fun getPlainContentUsingGeneralKey(encryptedContent: String): String {
        val key = CryptographyUtility.getBase64DecodedKey("BASE64_GENERAL_KEY_PLACEHOLDER")
        var plainContent = encryptedContent
        if(plainContent.isNotEmpty()) {
            plainContent = CryptographyUtility.getPlainContent(encryptedContent, key)
        }
        return plainContent
    }

    suspend fun verifySha256EcDsaSignature(data: ByteArray, signature: ByteArray, publicKey: PublicKey): Boolean {
        // The key must be an EC key, such as one from getEcPublicKey.
        val signatureInstance = Signature.getInstance("SHA256withECDSA")
        return CryptographyUtility.verifySignature(data, signature, publicKey, signatureInstance)
    }

    fun getIvEmbeddedEncryptedContent(plainContent: String, key: String): String {
        val iv = CryptographyUtility.generateBase64EncodedIv()
        var encryptedContent = plainContent
        if(encryptedContent.isNotEmpty()) {
            encryptedContent = CryptographyUtility.getBase64EncodedCipherContent(plainContent, key, iv)
        }
        // This is checked again so an empty result never gets an IV prefix; the output has the
        // form iv:ciphertext.
        if(encryptedContent.isNotEmpty()) {
            encryptedContent = "$iv:$encryptedContent"
        }
        return encryptedContent
    }

    suspend fun getDecryptedTextFromIvEmbeddedEncryptedContent(ivEmbeddedCipherContent: String, key: String): String {
        val contentArr = ivEmbeddedCipherContent.split(":").toTypedArray()

        // Base64 text contains no colon, so the single separator yields exactly two parts; any
        // other count returns the input unchanged.
        if(contentArr.size == 2) {
            val (iv, cipherText) = contentArr
            return CryptographyUtility.getPlainContentFromBase64EncodedCipherContent(cipherText, key, iv)
        }

        return ivEmbeddedCipherContent
    }

    suspend fun getEcPublicKey(publicKeyRaw:String): PublicKey {
        val keyFactory = KeyFactory.getInstance("EC")
        // Strips the PEM header, footer and line breaks, leaving the Base64 body of a
        // SubjectPublicKeyInfo key.
        val rawBytes = publicKeyRaw
            .replace("-----BEGIN PUBLIC KEY-----", "")
            .replace("-----END PUBLIC KEY-----", "")
            .replace("\n", "")
            .toByteArray()
        val decodedKey = Base64.decodeBase64(rawBytes)
        return CryptographyUtility.getPublicKey(decodedKey, keyFactory)
    }

    fun getDecryptedScrambleSuitData(base64EncodedScanData:String): String {
        val key = CryptographyUtility.getBase64DecodedKey("BASE64_GENERAL_KEY_PLACEHOLDER")
        // Unlike getPlainContentUsingGeneralKey, there is no empty check here, so empty input
        // reaches the cipher.
        return CryptographyUtility.getPlainContent(base64EncodedScanData, key)
    }
}
