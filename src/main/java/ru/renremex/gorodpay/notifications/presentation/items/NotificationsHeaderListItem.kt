/*
 * Header row of the notification list; it holds no data, and its layout id is its view type.
 */
package ru.renremex.gorodpay.notifications.presentation.items

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.notifications.R

internal class NotificationsHeaderListItem : BaseListItem {

    override val type: Int
        get() = R.layout.item_notifications_header

}
