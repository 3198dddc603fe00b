/*
 * Holds the display-ready fields of one notification row; text is kept as ResourceString and
 * resolved with a context at bind time, and data-class equality lets the diff callback notice
 * changed content.
 */
package ru.renremex.gorodpay.notifications.presentation.items

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.notifications.R

/**
 * UI модель уведомления.
 * @property id идентификатор уведомления
 * @property title заголовок уведомления
 * @property message сообщение уведомления
 * @property time форматированное время отправки
 * @property unreadMarkerVisible признак непрочитанного уведомления
 * @property imageUrl ссылка на изображение
 * @property isLinkIconVisible признак наличия ссылки в уведомлении
 */
data class NotificationItem(
    val id: String,
    val title: ResourceString?,
    val message: ResourceString?,
    val time: ResourceString?,
    val unreadMarkerVisible: Boolean,
    val imageUrl: String?,
    val isLinkIconVisible: Boolean
) : BaseListItem {

    /**
     * The layout resource id is returned as the row's view type.
     */
    override val type: Int
        get() = R.layout.item_notification

    companion object {
        /**
         * Hour and minute pattern for the send time, for example 09:05; the day itself is shown by
         * a date header row.
         */
        const val TIME_FORMAT = "HH:mm"
    }

}
