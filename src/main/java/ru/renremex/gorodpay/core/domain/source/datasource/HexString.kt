/*
 * Wraps a hex string and converts it to and from bytes and a decimal number. The internal
 * constructor rejects odd-length or non-hex input, so every instance holds two hex digits per
 * byte.
 */
package ru.renremex.gorodpay.core.domain.source.datasource

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.core.domain.nfc.nfcvalidator.toDecimal
import timber.log.Timber

@Parcelize
@JvmInline
value class HexString internal constructor(val value: String) : Parcelable {
    init {
        require(value.length % 2 == 0) {
            "HexString length must be even. Length: ${value.length}"
        }

        // The + quantifier also rejects an empty string.
        require(Regex("[\\dA-Fa-f]+").matches(value)) {
            "String must contain only digits or letters A-F/a-f"
        }
    }

    fun toDecimalOrNull(): Long? {
        val byteArray = toByteArrayOrNull() ?: return null
        return byteArray.toDecimal()
    }

    fun toByteArrayOrNull(): ByteArray? {
        val len = value.length
        val data = ByteArray(len / 2)
        try {
            // Each digit pair forms one byte: the high nibble is shifted left by 4, then the low
            // nibble is added. For example, "A5" gives 10*16+5=165, stored as the signed byte -91.
            for (i in 0 until len step 2) {
                data[i / 2] = (
                    (value[i].digitToInt(16) shl 4)
                        + value[i + 1].digitToInt(16)
                    ).toByte()
            }
        } catch (i: IllegalArgumentException) {
            Timber.e(i)
            return null
        }
        return data
    }

    companion object {
        /**
         * An empty array yields an empty string, which init rejects with IllegalArgumentException.
         */
        fun fromByteArray(array: ByteArray): HexString {
            val strBuilder = StringBuilder()
            for (byte in array) {
                // Masking with 0xff maps a negative byte into 0..255, e.g. -91 becomes 165,
                // written "a5".
                val tmpInt: Int = byte.toInt().and(0xff)
                // toHexString drops leading zeros, so values below 16 get a '0' pad to keep two
                // digits per byte.
                if (tmpInt < 0x10) {
                    strBuilder.append('0')
                }
                strBuilder.append(Integer.toHexString(tmpInt))
            }
            return HexString(strBuilder.toString())
        }

        fun fromList(list: List<Byte>): HexString {
            return fromByteArray(list.toByteArray())
        }
    }
}
