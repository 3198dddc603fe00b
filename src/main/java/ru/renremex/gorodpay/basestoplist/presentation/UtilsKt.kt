/*
 * Stateless stop-list presentation helpers for date text, drawable choice and item mapping,
 * exposed to Java as the UtilsKt class.
 */
@file:JvmName("UtilsKt")

package ru.renremex.gorodpay.basestoplist.presentation

import androidx.annotation.DrawableRes
import com.lansatec.recycler.BaseListItem
import java.util.Date
import ru.renremex.gorodpay.basestoplist.R
import ru.renremex.gorodpay.coreui.utils.dateutils.toCustomFormat

fun Date.getDateString(isAggregation: Boolean): String {
    // Non-aggregated dates give the day, month name, a bullet and 24-hour time, while aggregated
    // ones give the day, month name and year.
    val outputFormat = if (!isAggregation) "d MMMM \u2022 HH:mm"
    else "d MMMM yyyy"
    // A null from the formatter becomes an empty string.
    return this.toCustomFormat(outputFormat).orEmpty()
}

fun getSelectionIconRes(
    isInProcessStatus: Boolean,
    isSelected: Boolean,
): Int = when {
    // In-process takes precedence over selection and yields 0, so no drawable id is returned.
    isInProcessStatus -> 0
    isSelected -> R.drawable.ic_radio_button_checked
    else -> R.drawable.ic_radio_button_unchecked
}

fun getBaseStopListItems(listItemsMapping: () -> List<BaseListItem>): List<BaseListItem> =
    listItemsMapping()

@DrawableRes
fun getBackgroundRes(
): Int = R.drawable.background_stop_list_debt_default
