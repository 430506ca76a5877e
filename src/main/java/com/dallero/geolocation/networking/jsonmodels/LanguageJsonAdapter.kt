/*
 * Converts Language objects to and from JSON with Moshi's streaming reader and writer, matching
 * keys against a fixed list of options. While reading, a bit mask records which of the three keys
 * appeared. When all three are present, the primary constructor is called directly. Otherwise
 * Kotlin's default-arguments constructor is called, so the missing fields take their declared
 * defaults. Writing always emits all three keys in a fixed order, and both directions share one
 * String adapter taken from the Moshi instance.
 */
package com.dallero.geolocation.networking.jsonmodels

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LanguageJsonAdapter(moshi: Moshi) : JsonAdapter<Language>() {
    /**
     * The key order here fixes the indices that selectName returns, so 0, 1 and 2 in fromJson must
     * stay aligned with code, name and native.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "native");
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code");

    /**
     * Caches the reflective default-arguments constructor after its first lookup, so later partial
     * objects skip the reflection search.
     */
    @Volatile private var constructorRef: Constructor<Language>? = null

    override fun toString(): String = StringBuilder(30).append("GeneratedJsonAdapter(Language)").toString();

    override fun fromJson(reader: JsonReader): Language {
        var code: String? = null
        var name: String? = null
        var native: String? = null

        reader.beginObject()
        // All bits start set, and reading a key clears its bit; a bit still set at the end means
        // that parameter should take its default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a key is rejected with an exception rather than
                    // replaced by the default.
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    native = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("native",
                        "native", reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()

        // -8 is -1 with the low three bits cleared, meaning all three keys were read.
        return if (mask == -8) {
            Language(
                code as String,
                name as String,
                native as String)
        } else {
            // Example: with only code and name present the mask is -4, so bit 2 is still set and
            // the constructor ignores the null passed for native and uses its empty-string
            // default.
            val localConstructor: Constructor<Language> = this.constructorRef ?:
            Language::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                code,
                name,
                native,
                mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Language?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every value is written, including empty-string defaults, so the output always has all
        // three keys.
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("native")
        stringAdapter.toJson(writer, value_.native)
        writer.endObject()
    }
}
