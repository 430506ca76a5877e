/*
 * Reads and writes WireguardPeerIpAddressJsonModel as a JSON object with five keys, using Moshi.
 * fromJson matches each name against the options table and parses the value with a boolean,
 * non-null string or nullable string adapter. Each key it reads clears that key's bit in mask0.
 * When every key was seen it calls the constructor directly; otherwise it passes the mask to the
 * Kotlin constructor that fills in the class defaults for the keys it did not see. toJson writes
 * all five names in the same order as the options table.
 */
package com.dallero.personalvpn.model.response.network.wireguard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WireguardPeerIpAddressJsonModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WireguardPeerIpAddressJsonModel>() {
    @Volatile
    private var constructorRef: Constructor<WireguardPeerIpAddressJsonModel>? = null

    /**
     * The position here is the selectName result used by the when below, so the key order must
     * match branches 0 to 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "successful",
            "public_key",
            "allowed_ips",
            "message",
            "server_public_key",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "successful",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "publicKey",
        )

    /**
     * Same String type as stringAdapter but typed nullable, so a JSON null for allowed_ips,
     * message or server_public_key is stored rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "allowedIp",
        )

    override fun toString(): String = "GeneratedJsonAdapter(${"WireguardPeerIpAddressJsonModel"})"

    override fun fromJson(reader: JsonReader): WireguardPeerIpAddressJsonModel {
        // This false start value never decides the result: if "successful" is absent, its bit
        // stays set and the defaults constructor supplies the class default instead.
        var successful: Boolean? = false
        var publicKey: String? = null
        var allowedIp: String? = null
        var message: String? = null
        var serverPublicKey: String? = null
        // Bit n (1 shl n) stays set until the key at options index n is read; for example, reading
        // only "successful" and "message" leaves -1 & ~1 & ~8 = 0xfffffff6.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }   
                0 -> {
                    successful =
                        booleanAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                                "successful",
                                "successful",
                                reader,
                            )
                    mask0 = mask0 and 1.inv()
                }   
                1 -> {
                    publicKey =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                                "publicKey",
                                "public_key",
                                reader,
                            )
                    mask0 = mask0 and 2.inv()
                }   
                2 -> {
                    // An explicit JSON null is accepted here, and the bit is still cleared, so the
                    // null is kept rather than replaced by a default.
                    allowedIp = nullableStringAdapter.fromJson(
                            reader,
                        )
                    mask0 = mask0 and 4.inv()
                }   
                3 -> {
                    message = nullableStringAdapter.fromJson(
                            reader,
                        )
                    mask0 = mask0 and 8.inv()
                }   
                4 -> {
                    serverPublicKey = nullableStringAdapter.fromJson(
                            reader,
                        )
                    mask0 = mask0 and 16.inv()
                }
            }
        }
        reader.endObject()
        // This equals -1 with the low five bits cleared, meaning all five keys were read, so the
        // !! on successful and publicKey cannot fail.
        if (mask0 == 0xffffffe0.toInt()) {
            return WireguardPeerIpAddressJsonModel(
                successful!!,
                publicKey!!,
                allowedIp,
                message,
                serverPublicKey,
            )
        } else {
            // Finds the constructor whose parameters are the five fields followed by an int mask
            // and the marker type; after the first call it is reused from constructorRef.
            val localConstructor: Constructor<WireguardPeerIpAddressJsonModel> =
                this.constructorRef ?: WireguardPeerIpAddressJsonModel::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.constructorRef = it
                }
            // Each still-set bit in mask0 makes the constructor use that field's default. For
            // example, a missing public_key becomes "" and the null passed for it here is ignored.
            // The trailing null fills the marker slot.
            return localConstructor.newInstance(
                successful,
                publicKey,
                allowedIp,
                message,
                serverPublicKey,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: WireguardPeerIpAddressJsonModel?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("successful")
        booleanAdapter.toJson(
            writer,
            value.successful,
        )
        writer.name("public_key")
        stringAdapter.toJson(
            writer,
            value.publicKey,
        )
        writer.name("allowed_ips")
        nullableStringAdapter.toJson(
            writer,
            value.allowedIp,
        )
        writer.name("message")
        nullableStringAdapter.toJson(
            writer,
            value.message,
        )
        writer.name("server_public_key")
        nullableStringAdapter.toJson(
            writer,
            value.serverPublicKey,
        )
        writer.endObject()
    }
}
