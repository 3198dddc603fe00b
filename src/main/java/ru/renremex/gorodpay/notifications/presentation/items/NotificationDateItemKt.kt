/*
 * Turns a Date into a date header row, choosing the label by whether the caller marks the date as
 * today, yesterday or neither.
 */
package ru.renremex.gorodpay.notifications.presentation.items

import java.util.Date

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.utils.dateutils.toCustomFormat
import ru.renremex.gorodpay.notifications.R

/**
 * If both flags are set, isToday wins because when checks its branches in order; with no flags the
 * full date with year is used. If formatting returns null, date stays null but epochTime is still
 * set, so the row keeps its diff identity.
 */
fun Date.toDateItem(
    isToday: Boolean = false,
    isYesterday: Boolean = false
) = when {
    // The formatted day goes into a string resource mask, so the final text is built only when the
    // row is bound with a context.
    isToday -> NotificationDateItem(
        epochTime = this.time,
        date = this.toCustomFormat(NotificationDateItem.DATE_TODAY_YESTERDAY_FORMAT)
            ?.let { ResourceString.Mask(R.string.notification_date_item_today, it) }
    )

    isYesterday -> NotificationDateItem(
        epochTime = this.time,
        date = this.toCustomFormat(NotificationDateItem.DATE_TODAY_YESTERDAY_FORMAT)
            ?.let { ResourceString.Mask(R.string.notification_date_item_yesterday, it) }
    )

    else -> NotificationDateItem(
        epochTime = this.time,
        date = this.toCustomFormat(NotificationDateItem.DATE_FORMAT)?.let { ResourceString.Raw(it) }
    )
}
