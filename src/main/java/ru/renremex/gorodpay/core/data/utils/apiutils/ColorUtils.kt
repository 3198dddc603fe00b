/*
 * Converts color ints to hex strings and parses color strings, logging and returning null instead
 * of throwing on bad input.
 */
package ru.renremex.gorodpay.core.data.utils.apiutils

import android.graphics.Color
import timber.log.Timber

/**
 * Without alpha, the top byte is masked off: 0x80FF0000 gives #FF0000, while with alpha it gives
 * #80FF0000.
 */
fun Int.toHexColorString(withAlpha: Boolean): String {
    return if (withAlpha) {
        "#%08X".format(this)
    } else {
        "#%06X".format(0xFFFFFF and this)
    }
}

fun String.parseColorOrNull(): Int? {
    return try {
        Color.parseColor(this)
    } catch (e: IllegalArgumentException) {
        Timber.e(e)
        null
    }
}
