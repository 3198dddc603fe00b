/*
 * Maps a domain Notification to the list row model.
 */
package ru.renremex.gorodpay.notifications.presentation.items

import ru.renremex.gorodpay.core.domain.model.notificationmodel.Notification
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.utils.dateutils.toCustomFormat

/**
* Конвертация из domain модели в ui.
*/
fun Notification.toUiItem(): NotificationItem {
    // A null title or message stays null so the view hides it; the unread marker is the inverse of
    // read, and any non-null link turns on the link icon and text.
    return NotificationItem(
        id = id,
        title = title?.let { ResourceString.Raw(it) },
        message = message?.let { ResourceString.Raw(it) },
        time = sentTime.toCustomFormat(NotificationItem.TIME_FORMAT)?.let { ResourceString.Raw(it) },
        imageUrl = imageUrl,
        unreadMarkerVisible = !read,
        isLinkIconVisible = link != null
    )
}
