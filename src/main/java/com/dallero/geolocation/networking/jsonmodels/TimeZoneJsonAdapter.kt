/*
 * Converts between a TimeZone and a JSON object with five keys, using shared String, Int and
 * Boolean Moshi adapters. fromJson decodes each recognized key into a local and clears that key's
 * bit in a mask. If all five keys were present, it calls the plain constructor; otherwise it calls
 * the reflected defaults constructor, cached in constructorRef, passing the mask so that missing
 * fields get "", 0 or false. toJson writes every field back under its JSON name.
 */
package com.dallero.geolocation.networking.jsonmodels

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TimeZoneJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimeZone>() {
    /**
     * The position of each name is the index returned by selectName and also picks which mask bit
     * the matching branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code",
            "current_time",
            "gmt_offset",
            "id",
            "is_daylight_saving")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "code")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "gmtOffset")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isDaylightSaving")

    /**
     * Cached after the first incomplete object; a concurrent first lookup just stores the same
     * constructor twice.
     */
    @Volatile
    private var constructorRef: Constructor<TimeZone>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("TimeZone").append(')')
    }

    override fun fromJson(reader: JsonReader): TimeZone {
        var code: String? = null
        var currentTime: String? = null
        // Primitive parameters of the defaults constructor cannot receive null through reflection,
        // so these start as 0 and false and are ignored when their bit remains set.
        var gmtOffset: Int? = 0
        var id: String? = null
        var isDaylightSaving: Boolean? = false
        // Starts as all ones; each field read clears its bit, 0x01 through 0x10.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws instead of falling back to the "" default; only an
                    // absent key gets the default.
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                            "code", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    currentTime = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("currentTime",
                            "current_time", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    gmtOffset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gmtOffset",
                            "gmt_offset", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    isDaylightSaving = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isDaylightSaving",
                            "is_daylight_saving", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // Every field was present: use the primary constructor; otherwise let the
        // synthetic defaults constructor fill in the missing ones from the mask.
        if (mask0 == 0xFFFFFFE0.toInt()) {
            return TimeZone(
                code = code!!,
                currentTime = currentTime!!,
                gmtOffset = gmtOffset!!,
                id = id!!,
                isDaylightSaving = isDaylightSaving!!
            )
        } else {
            val localConstructor: Constructor<TimeZone>? = this.constructorRef
            val constructorToUse = localConstructor ?: run {
                // Argument order must mirror TimeZone's declared properties, followed by the Int
                // mask and the marker parameter.
                val constructor = TimeZone::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, Int::class.javaPrimitiveType!!,
                        String::class.java, Boolean::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
                constructor
            }
            // Example: with only "id" missing, bits 0, 1, 2 and 4 are cleared, so mask0 is
            // 0xFFFFFFE8; bit 3 is still set, so the constructor substitutes id = "".
            return constructorToUse.newInstance(
                code,
                currentTime,
                gmtOffset,
                id,
                isDaylightSaving,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null; all five keys are always emitted in
     * declaration order.
     */
    override fun toJson(writer: JsonWriter, value_: TimeZone?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("current_time")
        stringAdapter.toJson(writer, value_.currentTime)
        writer.name("gmt_offset")
        intAdapter.toJson(writer, value_.gmtOffset)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("is_daylight_saving")
        booleanAdapter.toJson(writer, value_.isDaylightSaving)
        writer.endObject()
    }
}
