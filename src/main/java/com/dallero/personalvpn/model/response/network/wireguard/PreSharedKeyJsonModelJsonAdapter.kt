/*
 * Reads and writes PreSharedKeyJsonModel as a JSON object with the string keys "public_key" and
 * "preshared_key", using Moshi. fromJson walks the object's names through the options table and
 * clears one bit of mask0 for each key it reads. It then uses either the plain two-argument
 * constructor or a reflectively found constructor that also takes the mask. toJson writes both
 * fields back in a fixed order.
 */
package com.dallero.personalvpn.model.response.network.wireguard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PreSharedKeyJsonModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PreSharedKeyJsonModel>() {
    /**
     * Caches the reflective fallback constructor. It is volatile so a value stored by one thread
     * is seen by others; if two threads race, the lookup simply runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<PreSharedKeyJsonModel>? = null

    /**
     * selectName returns the index in this table, so 0 is "public_key" and 1 is "preshared_key";
     * reordering it breaks the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "public_key",
            "preshared_key",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "publicKey",
        )

    override fun toString(): String = "GeneratedJsonAdapter(${"PreSharedKeyJsonModel"})"

    override fun fromJson(reader: JsonReader): PreSharedKeyJsonModel {
        var publicKey: String? = null
        var presharedKey: String? = null
        // All bits start set; bit 0 is cleared once public_key is read and bit 1 once
        // preshared_key is read.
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
                    // A JSON null for either key throws here instead of being stored, so a cleared
                    // bit always means a non-null value.
                    publicKey =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                                "publicKey",
                                "public_key",
                                reader,
                            )
                    mask0 = mask0 and 1.inv()
                }   
                1 -> {
                    presharedKey =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                                "presharedKey",
                                "preshared_key",
                                reader,
                            )
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // With both keys read, -1 & ~1 & ~2 = 0xfffffffc, so the !! casts cannot fail; a repeated
        // key overwrites the value and clears the same bit again.
        if (mask0 == 0xfffffffc.toInt()) {
            return PreSharedKeyJsonModel(
                publicKey!!,
                presharedKey!!,
            )
        } else {
            // Reached when a key was absent: the missing value goes in as null together with the
            // mask, whose still-set bit marks which parameter was never read.
            val localConstructor: Constructor<PreSharedKeyJsonModel> =
                this.constructorRef ?: PreSharedKeyJsonModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(
                publicKey,
                presharedKey,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: PreSharedKeyJsonModel?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("public_key")
        stringAdapter.toJson(
            writer,
            value.publicKey,
        )
        writer.name("preshared_key")
        stringAdapter.toJson(
            writer,
            value.presharedKey,
        )
        writer.endObject()
    }
}
