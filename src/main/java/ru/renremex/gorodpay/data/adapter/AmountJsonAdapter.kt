/*
 * Reads JSON amount strings into BigDecimal-backed Amount values and writes them back out, with a
 * JSON null mapping to a null Amount in both directions.
 */
package ru.renremex.gorodpay.data.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.math.BigDecimal
import ru.renremex.gorodpay.core.domain.source.datasource.Amount

internal class AmountJsonAdapter : JsonAdapter<Amount?>() {

    override fun fromJson(reader: JsonReader): Amount? {
        val value = when (reader.peek()) {
            JsonReader.Token.NULL -> reader.nextNull<String>()
            else -> reader.nextString()
        } ?: return null
        // A string such as "12.50" keeps its scale as BigDecimal 12.50, while non-numeric text
        // makes the BigDecimal constructor throw.
        return Amount(BigDecimal(value))
    }

    override fun toJson(writer: JsonWriter, value: Amount?) {
        writer.value(value?.value)
    }
}
