/*
 * Wraps JSON strings in HexString values and writes their raw text back out, with a JSON null read
 * as a null HexString.
 */
package ru.renremex.gorodpay.data.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.text.ParseException
import ru.renremex.gorodpay.core.domain.source.datasource.HexString
import timber.log.Timber

internal class HexStringAdapter : JsonAdapter<HexString?>() {

    @FromJson
    override fun fromJson(reader: JsonReader): HexString? {
        return try {
            val value = when (reader.peek()) {
                JsonReader.Token.NULL -> reader.nextNull<String>()
                else -> reader.nextString()
            } ?: return null
            // The text is passed to HexString unchanged, and a ParseException is logged through
            // Timber and turned into null instead of failing the whole document.
            HexString(value)
        } catch (e: ParseException) {
            Timber.e(e)
            null
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: HexString?) {
        // Only a non-null value is written.
        value?.let { hexString ->
            writer.value(hexString.value)
        }
    }
}
