/*
 * Converts key responses from the data layer into domain NfcSector objects, one for each sector
 * number. A list with one response becomes one sector whose key serves as both A and B. Longer
 * lists are grouped by number, and compareToSector resolves each group, accepting either one key
 * or an A/B pair. Any case it cannot resolve throws IllegalStateException rather than returning a
 * partial list.
 */
@file:JvmName("NfcSectorKt")

package ru.renremex.gorodpay.transportcardreplenish.domain.nfcwriter

import ru.renremex.gorodpay.cards.data.transportcards.dto.KeyType
import ru.renremex.gorodpay.cards.data.transportcards.dto.MifareKeyResponse
import ru.renremex.gorodpay.core.domain.nfc.NfcKey
import ru.renremex.gorodpay.core.domain.source.datasource.HexString

/**
 * Wraps this response's sector number with keys the caller has already built.
 */
fun MifareKeyResponse.toDomain(keys: NfcKey) = NfcSector(number, keys)

fun List<MifareKeyResponse>.toDomain(): List<NfcSector> {
    return when {
        isEmpty() -> throw IllegalStateException("Sector did not found")
        // A lone response skips grouping, and its keyType is ignored.
        size == 1 -> {
            val removedSector: MifareKeyResponse =
                this.firstOrNull() ?: throw IllegalStateException("Sector did not found")
            listOf(removedSector.toDomain(NfcKey(removedSector.key, removedSector.key)))
        }
        else -> {
            // groupBy keeps the order in which numbers first appear, so [1/A, 2/untyped, 1/B]
            // gives sector 1 and then sector 2.
            val groups = groupBy { it.number }
            return compareToSector(group = groups)
        }
    }
}

/**
 * Maps each sector group to exactly one NfcSector; a group of three or more responses throws "Many
 * sectors".
 */
private fun compareToSector(group: Map<Int, List<MifareKeyResponse>>): List<NfcSector> {
    return group
        .entries
        .map {
            when {
                it.value.isEmpty() -> throw IllegalStateException("Sector did not found")
                it.value.size == 1 -> {
                    val sector: MifareKeyResponse = it.value.first()
                    sector.toDomain(NfcKey(sector.key, sector.key))
                }
                // Two entries must supply both an A key and a B key, so two A keys leave keyB null
                // and throw.
                it.value.size == 2 -> {
                    var keyA: HexString? = null
                    var keyB: HexString? = null
                    // Later entries overwrite earlier ones, so an untyped key that follows a typed
                    // one replaces both values.
                    it.value.forEach { key ->
                        when (key.keyType) {
                            KeyType.A -> {
                                keyA = key.key
                            }
                            KeyType.B -> {
                                keyB = key.key
                            }
                            null -> {
                                // Without a key type the same key serves as both A and B
                                keyA = key.key
                                keyB = key.key
                            }
                        }
                    }
                    if (keyA != null && keyB != null) {
                        val key = NfcKey(keyA!!, keyB!!)
                        // Takes the sector number from the first entry, which every entry in the
                        // group shares.
                        it.value.first().toDomain(key)
                    } else {
                        throw IllegalStateException("keyA or keyB was null")
                    }
                }
                else -> throw IllegalStateException("Many sectors")
            }
        }
}
