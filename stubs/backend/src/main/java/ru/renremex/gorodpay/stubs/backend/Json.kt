/*
 * Stand-in backend: JSON and value helpers. One Moshi instance reads request bodies into plain
 * maps and lists and writes the replies the same way (a BigDecimal adapter writes money as an exact
 * number). J wraps a decoded object and reads its keys the way an ASP.NET binder does, ignoring
 * case. Dates go out in the app's "yyyy-MM-dd'T'HH:mm:ss" form, either as wall-clock time of this
 * machine's zone or as UTC for the fields the app shifts itself; query dates are read leniently.
 * Money is kept in kopecks and written as rubles with two decimals.
 */
package ru.renremex.gorodpay.stubs.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

internal object Json {

    private val bigDecimalAdapter = object : JsonAdapter<BigDecimal>() {
        override fun fromJson(reader: JsonReader): BigDecimal? = BigDecimal(reader.nextString())
        override fun toJson(writer: JsonWriter, value: BigDecimal?) {
            writer.value(value)
        }
    }

    val moshi: Moshi = Moshi.Builder()
        .add(BigDecimal::class.java, bigDecimalAdapter)
        .build()

    private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java)

    fun parse(text: String): Any? = if (text.isBlank()) null else anyAdapter.fromJson(text)

    fun write(value: Any?): String = anyAdapter.toJson(value)
}

/**
 * A decoded JSON object read by key, case-insensitively. Numbers arrive as Double.
 */
internal class J(private val map: Map<String, Any?>) {

    private fun raw(key: String): Any? =
        map[key] ?: map.entries.firstOrNull { it.key.equals(key, ignoreCase = true) }?.value

    fun has(key: String) = raw(key) != null

    fun str(key: String): String? = when (val v = raw(key)) {
        null -> null
        is Double -> if (v % 1.0 == 0.0) v.toLong().toString() else v.toString()
        else -> v.toString()
    }

    fun long(key: String): Long? = when (val v = raw(key)) {
        is Number -> v.toLong()
        is String -> v.trim().toLongOrNull() ?: v.trim().toDoubleOrNull()?.toLong()
        else -> null
    }

    fun int(key: String): Int? = long(key)?.toInt()

    fun double(key: String): Double? = when (val v = raw(key)) {
        is Number -> v.toDouble()
        is String -> v.trim().toDoubleOrNull()
        else -> null
    }

    fun bool(key: String): Boolean? = when (val v = raw(key)) {
        is Boolean -> v
        is String -> v.toBooleanStrictOrNull()
        else -> null
    }

    @Suppress("UNCHECKED_CAST")
    fun obj(key: String): J? = (raw(key) as? Map<String, Any?>)?.let(::J)

    @Suppress("UNCHECKED_CAST")
    fun objs(key: String): List<J> = (raw(key) as? List<Any?>).orEmpty()
        .mapNotNull { (it as? Map<String, Any?>)?.let(::J) }

    fun strs(key: String): List<String> = (raw(key) as? List<*>).orEmpty().mapNotNull { it?.toString() }

    fun any(key: String): Any? = raw(key)

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun of(value: Any?): J = J((value as? Map<String, Any?>) ?: emptyMap())

        @Suppress("UNCHECKED_CAST")
        fun list(value: Any?): List<J> = (value as? List<Any?>).orEmpty()
            .mapNotNull { (it as? Map<String, Any?>)?.let(::J) }
    }
}

/** Builds a JSON object, leaving out the keys whose value is null. */
internal fun obj(vararg pairs: Pair<String, Any?>): Map<String, Any?> =
    linkedMapOf<String, Any?>().apply { pairs.forEach { (k, v) -> if (v != null) put(k, v) } }

internal object Times {

    private val pattern: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

    val zone: ZoneId get() = ZoneId.systemDefault()

    val moscow: ZoneId = ZoneId.of("Europe/Moscow")

    /** Wall-clock time of this machine's zone, as the app reads most dates. */
    fun local(instant: Instant?): String? = instant?.let { LocalDateTime.ofInstant(it, zone).format(pattern) }

    /** UTC wall-clock time, for the fields the app moves into its own zone (sent, paymentDateUtc, ...). */
    fun utc(instant: Instant?): String? = instant?.let { LocalDateTime.ofInstant(it, ZoneOffset.UTC).format(pattern) }

    fun wall(dateTime: LocalDateTime?): String? = dateTime?.format(pattern)

    /**
     * Reads a date the app put in a query or body: ISO date-time with or without zone, a bare date,
     * "dd.MM.yyyy" or epoch milliseconds. Zone-less values are taken as this machine's local time.
     */
    fun parse(text: String?): Instant? {
        val value = text?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        value.toLongOrNull()?.let { return Instant.ofEpochMilli(it) }
        runCatching { return OffsetDateTime.parse(value).toInstant() }
        runCatching { return Instant.parse(value) }
        runCatching { return LocalDateTime.parse(value).atZone(zone).toInstant() }
        runCatching { return LocalDate.parse(value).atStartOfDay(zone).toInstant() }
        runCatching {
            return LocalDate.parse(value, DateTimeFormatter.ofPattern("dd.MM.yyyy")).atStartOfDay(zone).toInstant()
        }
        runCatching {
            return LocalDateTime.parse(value, DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")).atZone(zone).toInstant()
        }
        return null
    }
}

/** Kopecks as rubles with two decimals: 15050 gives 150.50. */
internal fun rub(kopecks: Long): BigDecimal = BigDecimal.valueOf(kopecks, 2)

/** Rubles from a JSON number or text as kopecks: 150.5 gives 15050. */
internal fun kopecks(rubles: Double): Long = BigDecimal(rubles.toString()).movePointRight(2).toLong()
