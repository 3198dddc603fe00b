/*
 * Turns tag id bytes into a Long for the id-length check.
 */
package ru.renremex.gorodpay.core.domain.nfc.nfcvalidator

// Reads the bytes as an unsigned little-endian number.
fun ByteArray.toDecimal(): Long {
    var result = 0L
    var mul = 1L
    for (b in this) {
        // Masking undoes sign extension, so byte -1 counts as 255. For example, [1, 2] gives 513.
        result += b.toLong().and(255L) * mul
        mul *= 256L
    }

    return result
}
