package ru.renremex.gorodpay.coreui.linking

import ru.renremex.gorodpay.core.domain.model.notificationmodel.NotificationLinkData

/**
 * Holds one pending notification link, set from a raw string with optional data and then cleared.
 */
interface NotificationLinkSource {

    fun updateLink(link: String, linkData: NotificationLinkData? = null)
    val link: NotificationLink?
    fun clearLink()
}
