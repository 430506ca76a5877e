/*
 * Reads and writes AccessTokenJsonModel as a JSON object through Moshi, reusing one String adapter
 * and one Long adapter for its five keys. fromJson collects values into locals and records in a
 * bitmask which keys appeared. When all five keys appear, it calls the primary constructor.
 * Otherwise it calls a defaults-aware constructor through reflection, so absent keys get the data
 * class defaults. That constructor is looked up once and then cached.
 */
package com.dallero.personalvpn.model.response.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccessTokenJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccessTokenJsonModel>() {
    /**
     * selectName returns the index in this list, so the order must match the 0–4 branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access_token",
        "token_type",
        "expires_in",
        "refresh_token",
        "created_at")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "accessToken")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
        emptySet(), "expiresIn")

    /**
     * The field is volatile so a constructor cached by one thread is seen by others. Two threads
     * racing both do the lookup, and either write is usable.
     */
    @Volatile
    private var constructorRef: Constructor<AccessTokenJsonModel>? = null

    override fun fromJson(reader: JsonReader): AccessTokenJsonModel {
        var accessToken: String? = null
        var tokenType: String? = null
        var expiresIn: Long? = 0L
        var refreshToken: String? = null
        var createdAt: Long? = 0L
        // A cleared bit marks a field that was present in the JSON; -32 means all five were read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here and does not fall back to the empty
                    // default.
                    accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken", "access_token", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    tokenType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenType", "token_type", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    expiresIn = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresIn", "expires_in", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken", "refresh_token", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    createdAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()
        // Example: if all five keys are read, bits 0–4 are cleared, leaving ...11100000, which is
        // -32. Each local was then assigned, so the !! assertions hold.
        if (mask == -32) {
            return AccessTokenJsonModel(
            accessToken!!,
            tokenType!!,
            expiresIn!!,
            refreshToken!!,
            createdAt!!)
        }
        // The mask is passed as the Int argument, and each set bit makes Kotlin use that
        // parameter's default, ignoring the null or zero local. Example: if refresh_token is
        // missing, bit 3 stays set and refreshToken becomes "".
        val localConstructor: Constructor<AccessTokenJsonModel>? = this.constructorRef
        return (localConstructor ?: AccessTokenJsonModel::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Long::class.javaPrimitiveType, String::class.java,
                Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }).newInstance(
            accessToken,
            tokenType,
            expiresIn,
            refreshToken,
            createdAt,
            mask,
            null)
    }

    override fun toJson(writer: JsonWriter, value: AccessTokenJsonModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, defaults included, so an empty token is written as "" and not
        // omitted.
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("token_type")
        stringAdapter.toJson(writer, value.tokenType)
        writer.name("expires_in")
        longAdapter.toJson(writer, value.expiresIn)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value.refreshToken)

        writer.name("created_at")
        longAdapter.toJson(writer, value.createdAt)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("AccessTokenJsonModel").append(')')
        }
}
