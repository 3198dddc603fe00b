/*
 * Binds a date header row to its view by setting the date label.
 */
package ru.renremex.gorodpay.notifications.presentation.items

import android.widget.FrameLayout

import ru.renremex.gorodpay.notifications.databinding.ItemNotificationDateBinding

private const val IMAGE_CORNER_DP = 12

internal fun FrameLayout.populate(item: NotificationDateItem) {
    ItemNotificationDateBinding.bind(this).run {
        // A null date sets empty text, so a recycled view does not keep an old label.
        date.text = item.date?.getString(context)
    }
}
