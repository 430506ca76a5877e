/*
 * Reads and writes a Location from a JSON object with eight snake_case keys, delegating each value
 * to a Moshi adapter for String, Int, Boolean or List<Language>. fromJson matches each key against
 * the fixed options table and stores the decoded value in a local. It also clears one bit per
 * field in a mask, so the mask records which keys were actually seen. If all eight were seen, it
 * calls the normal constructor; otherwise it calls, through reflection, the Kotlin defaults
 * constructor, which receives that mask, and caches that constructor in constructorRef. toJson
 * always writes all eight keys in one fixed order.
 */
package com.dallero.geolocation.networking.jsonmodels

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Location>() {
    /**
     * selectName returns the index of the matched key in this list, and the when branches in
     * fromJson depend on that index, so reordering or inserting a key here also shifts every
     * branch and mask bit after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("calling_code",
            "capital",
            "country_flag",
            "country_flag_emoji",
            "country_flag_emoji_unicode",
            "geoname_id",
            "is_eu",
            "languages")

    /**
     * The five string properties all share this one adapter; "callingCode" names only the first of
     * them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "callingCode")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "geonameId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isEu")

    private val listOfLanguageAdapter: JsonAdapter<List<Language>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Language::class.java),
            emptySet(), "languages")

    /**
     * Looked up on the first read that has a missing key, then reused; if two threads race, each
     * finds the same constructor and the later write simply replaces the earlier one.
     */
    @Volatile
    private var constructorRef: Constructor<Location>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Location").append(')')
    }

    override fun fromJson(reader: JsonReader): Location {
        var callingCode: String? = null
        var capital: String? = null
        var countryFlag: String? = null
        var countryFlagEmoji: String? = null
        var countryFlagEmojiUnicode: String? = null
        // Non-null placeholders are needed because the defaults constructor takes primitive int
        // and boolean, and reflection cannot pass null to a primitive parameter; the placeholder
        // is ignored whenever the field's mask bit is still set.
        var geonameId: Int? = 0
        var isEu: Boolean? = false
        var languages: List<Language>? = null
        // All 32 bits start set; bit n is cleared once option n has been read, so any bit still
        // set marks a property that should take its declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are consumed together with their whole value, so extra
                    // or nested fields in the response are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws the Util.unexpectedNull exception, which names
                    // both the Kotlin and the JSON key. A repeated key simply overwrites the
                    // earlier value, and its bit is already clear.
                    callingCode = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("callingCode", "calling_code", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    capital = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("capital", "capital", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    countryFlag = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("countryFlag", "country_flag", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    countryFlagEmoji = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("countryFlagEmoji", "country_flag_emoji",
                                    reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    countryFlagEmojiUnicode = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("countryFlagEmojiUnicode",
                                    "country_flag_emoji_unicode", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    geonameId = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("geonameId", "geoname_id", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    isEu = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isEu", "is_eu", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    languages = listOfLanguageAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("languages", "languages", reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
            }
        }
        reader.endObject()
        // Every field was present: use the primary constructor; otherwise let the
        // synthetic defaults constructor fill in the missing ones from the mask.
        if (mask0 == 0xFFFFFF00.toInt()) {
            return Location(
                callingCode = callingCode!!,
                capital = capital!!,
                countryFlag = countryFlag!!,
                countryFlagEmoji = countryFlagEmoji!!,
                countryFlagEmojiUnicode = countryFlagEmojiUnicode!!,
                geonameId = geonameId!!,
                isEu = isEu!!,
                languages = languages!!
            )
        } else {
            val localConstructor: Constructor<Location>? = this.constructorRef
            val constructorToUse = localConstructor ?: run {
                // The parameter types must match Location's constructor order exactly: the eight
                // properties, then one Int for the defaults mask, then the marker type, which is
                // passed as null below.
                val constructor = Location::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType!!,
                        Boolean::class.javaPrimitiveType!!, List::class.java, Int::class.javaPrimitiveType!!,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
                constructor
            }
            // Example: if only is_eu is absent, bits 0–5 and 7 are cleared, so mask0 is
            // 0xFFFFFF40; bit 6 stays set, and the constructor uses isEu's default instead of the
            // false placeholder.
            return constructorToUse.newInstance(
                callingCode,
                capital,
                countryFlag,
                countryFlagEmoji,
                countryFlagEmojiUnicode,
                geonameId,
                isEu,
                languages,
                mask0,
                null
            )
        }
    }

    /**
     * A null Location is rejected rather than written as JSON null; every property is written,
     * including ones equal to their defaults, so the output always has all eight keys.
     */
    override fun toJson(writer: JsonWriter, value_: Location?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("calling_code")
        stringAdapter.toJson(writer, value_.callingCode)
        writer.name("capital")
        stringAdapter.toJson(writer, value_.capital)
        writer.name("country_flag")
        stringAdapter.toJson(writer, value_.countryFlag)
        writer.name("country_flag_emoji")
        stringAdapter.toJson(writer, value_.countryFlagEmoji)
        writer.name("country_flag_emoji_unicode")
        stringAdapter.toJson(writer, value_.countryFlagEmojiUnicode)
        writer.name("geoname_id")
        intAdapter.toJson(writer, value_.geonameId)
        writer.name("is_eu")
        booleanAdapter.toJson(writer, value_.isEu)
        writer.name("languages")
        listOfLanguageAdapter.toJson(writer, value_.languages)
        writer.endObject()
    }
}
