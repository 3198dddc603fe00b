/*
 * Contract for creating the app's notification channel and drawing a received push message as a
 * system notification.
 */
package ru.renremex.gorodpay.corefeatures.push.domain

import ru.renremex.gorodpay.core.domain.source.appsource.PushMessage

/**
 * Интерфейс для реализации функционала по созданию канала и отрисовке пуш нотификаций
 * */
interface NotificationDrawer {
  fun createNotificationChannel()
  fun showNotification(pushMessage: PushMessage)
}
