/*
 * Defines the row model for a date header in the notification list; data-class equality lets the
 * diff callback compare content, and the layout id serves as the row's view type.
 */
package ru.renremex.gorodpay.notifications.presentation.items

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.notifications.R

/**
 * UI модель заголовка даты уведомления.
 * @property epochTime время в миллисекундах, полученное из [java.util.Date]
 * @property date заголовок с датой
 */
data class NotificationDateItem(
    val epochTime: Long,
    val date: ResourceString?
) : BaseListItem {

    override val type: Int
        get() = R.layout.item_notification_date

    companion object {
        /**
         * Pattern for today and yesterday headers, which leave out the year; DATE_FORMAT adds the
         * year for older dates.
         */
        const val DATE_TODAY_YESTERDAY_FORMAT = "dd MMMM"
        const val DATE_FORMAT = "dd MMMM, yyyy"
    }

}
