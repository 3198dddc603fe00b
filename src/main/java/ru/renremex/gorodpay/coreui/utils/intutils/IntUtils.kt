/*
 * Converts dp to whole pixels using the system display density, and maps zero to null.
 */
package ru.renremex.gorodpay.coreui.utils.intutils

import android.content.res.Resources

fun Int.dp2px(): Int {
    return (this * Resources.getSystem().displayMetrics.density).toInt()
}

fun Int.nullIfZero(): Int? = if (this == 0) null else this
