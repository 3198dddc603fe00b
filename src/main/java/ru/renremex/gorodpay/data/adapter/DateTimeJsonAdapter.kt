/*
 * Converts JSON strings in the pattern yyyy-MM-dd'T'HH:mm:ss to Date and back; nulls pass through
 * and malformed strings are read as null.
 */
package ru.renremex.gorodpay.data.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class DateTimeJsonAdapter : JsonAdapter<Date?>() {

    /**
     * A new formatter is built on every access, so no SimpleDateFormat, which is not thread-safe,
     * is shared between calls; the pattern has no zone field, so the default time zone applies.
     */
    private val dateTimeFormatter: SimpleDateFormat
        get() = SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss", Locale.US)

    @FromJson
    override fun fromJson(reader: JsonReader): Date? {
        return try {
            val value = when (reader.peek()) {
                JsonReader.Token.NULL -> reader.nextNull<String>()
                else -> reader.nextString()
            } ?: return null
            dateTimeFormatter.parse(value)
        } catch (e: ParseException) {
            // skip for invalid date format
            null
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Date?) {
        writer.value(value?.let { dateTimeFormatter.format(it) })
    }
}
