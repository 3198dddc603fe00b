/*
 * Receives Firebase Cloud Messaging callbacks and hands them to the app's AppEventsHandler, always
 * tagged with MobileServices.GOOGLE. A new token goes straight to the handler. Each incoming
 * RemoteMessage is turned into a PushMessage. If the handler recognises that message as a
 * token-refresh signal, only the refresh path runs. Otherwise the message is passed on as an
 * ordinary push.
 */
package ru.renremex.gorodpay.corefeatures.push.presentation

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import dagger.hilt.EntryPoints

import ru.renremex.gorodpay.core.data.mobileservices.MobileServices
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.PushMessage
import ru.renremex.gorodpay.core.domain.source.appsource.PushNotification

class GoogleMessagingService : FirebaseMessagingService() {

  private val services: MobileServices = MobileServices.GOOGLE

  /**
   * Resolved lazily through the Hilt entry point, because Hilt cannot inject into this service.
   * The lookup happens on the first callback, when applicationContext is available.
   */
  private val appEventsHandler: AppEventsHandler by lazy {
    EntryPoints.get(applicationContext, GoogleMessagingServiceEntryPoint::class.java)
      .appEventsHandler()
  }

  override fun onNewToken(token: String) {
    appEventsHandler.onNewToken(services, token)
  }

  override fun onMessageReceived(message: RemoteMessage) {
    when {
      // The conversion runs here and again in the else branch, so ordinary messages are converted
      // twice.
      appEventsHandler.isRefreshPushTokenMessage(message.toPushMessage()) -> {
        appEventsHandler.onRefreshPushToken()
      }
      else -> appEventsHandler.onMessageReceived(
        services,
        message.toPushMessage()
      )
    }
  }

  companion object {
    private fun RemoteMessage.toPushMessage(): PushMessage {
      return PushMessage(
        notification = notification?.toNotification(),
        data = data.apply {
          notification?.title
            ?.takeIf { it.isNotBlank() }
            ?.let { set("pushTitle", it) }
        }
      )
    }

    private fun RemoteMessage.Notification.toNotification() = PushNotification(
      title = title,
      body = body,
      imageUrl = imageUrl,
      link = link,
      clickAction = clickAction
    )
  }
}
