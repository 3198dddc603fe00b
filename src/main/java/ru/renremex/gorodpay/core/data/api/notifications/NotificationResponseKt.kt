/*
 * Converts notification DTOs into domain Notification objects for a date-grouped list. The list
 * mapper walks the responses in order and remembers the previous item's converted send time. Only
 * an item that starts a new day receives a date; the others get null. The single-item mapper sets
 * the today and yesterday flags from that date, and it finds "yesterday" by checking whether the
 * date plus one day is today. It also treats a missing viewed flag as viewed and parses linkData
 * with Moshi.
 */
@file:JvmName("NotificationResponseKt")

package ru.renremex.gorodpay.core.data.api.notifications

import android.text.format.DateUtils
import com.squareup.moshi.Moshi
import java.util.Date
import ru.renremex.gorodpay.core.domain.model.notificationmodel.Notification
import ru.renremex.gorodpay.core.domain.model.notificationmodel.NotificationLinkData
import ru.renremex.gorodpay.core.domain.utils.dateutils.formatWithTimeZone
import ru.renremex.gorodpay.core.domain.utils.dateutils.isNewDate
import ru.renremex.gorodpay.core.domain.utils.dateutils.removeTime

/**
 * Получить [List] of [Notification] из [List] of [NotificationResponse].
 */
fun List<NotificationResponse>.toDomain(
    lastDate: Date?,
    moshi: Moshi,
): List<Notification> {
    val notificationList = mutableListOf<Notification>()

    // The caller supplies the starting value so that a page can continue the grouping of a
    // previous one; when it is null, the first item always carries its date.
    var lastDate: Date? = lastDate

    if (this.isNotEmpty()) {
        for (notification in this) {
            val formattedDate: Date = notification.sent.formatWithTimeZone()

            // Дата передаётся только первому уведомлению нового дня
            if (lastDate == null) {
                notificationList.add(notification.toDomain(date = formattedDate, moshi))
            } else {
                // Times are removed from both dates so that only calendar days are compared; for
                // example, 18:00 and 09:00 on the same day strip to the same value.
                if (formattedDate.removeTime().isNewDate(lastDate.removeTime())) {
                    notificationList.add(notification.toDomain(date = formattedDate, moshi))
                } else {
                    notificationList.add(
                        notification.toDomain(date = null, moshi)
                    )
                }
            }

            // This is updated for every item, not only dated ones, so each comparison is made with
            // the immediately preceding notification.
            lastDate = formattedDate
        }
    }

    return notificationList
}

private fun String.toDomain(moshi: Moshi): NotificationLinkData? {
    // Any parse exception gives null, so a single malformed linkData does not make the whole list
    // fail.
    return try {
        moshi.adapter(NotificationLinkData::class.java).fromJson(this)
    } catch (e: Exception) {
        null
    }
}

/**
 * Получить [Notification] из [NotificationResponse].
 */
fun NotificationResponse.toDomain(date: Date?, moshi: Moshi) = Notification(
    id = id,
    title = title,
    message = text,
    read = viewed ?: true,
    imageUrl = imageUrl,
    link = link,
    linkData = linkData?.toDomain(moshi),
    contactId = contactId,
    sentTime = sent.formatWithTimeZone(),
    sentDate = date,
    isTodayDate = date?.let { DateUtils.isToday(it.time) } ?: false,
    isYesterdayDate = date?.let { DateUtils.isToday(it.time + DateUtils.DAY_IN_MILLIS) } ?: false,
    senderSystem = senderSystem
)
