/*
 * Posts push messages as system notifications on one app channel through
 * NotificationManagerCompat. createNotificationChannel should run before anything is posted,
 * because on Android 8 and later a notification is only shown on an existing channel.
 * showNotification first checks the permission and the content. It then builds a notification with
 * the title, the body, big-text style and a tap intent that reopens the launcher activity with the
 * push data as extras. Before posting, it waits for Glide to load the image and sets it as the
 * large icon.
 */
package ru.renremex.gorodpay.corefeatures.push.presentation

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import ru.renremex.gorodpay.core.domain.source.appsource.PushMessage
import ru.renremex.gorodpay.core.domain.source.appsource.isNullContent
import ru.renremex.gorodpay.corefeatures.push.R
import ru.renremex.gorodpay.corefeatures.push.domain.NotificationDrawer
import ru.renremex.gorodpay.corefeatures.push.domain.safeCall

class NotificationDrawerImpl @Inject constructor(
  @ApplicationContext private val context: Context
) :
  NotificationDrawer {

  private val notificationManager = NotificationManagerCompat.from(context)
  /**
   * Gives each posted notification a new id, so a later notification never replaces an earlier
   * one. The count is kept only by this instance and starts again at 1 for each new instance.
   */
  private var notificationId = DEFAULT_NOTIFICATION_ID

  companion object {
    /**
     * Shared by channel creation and every builder, so all notifications land on this one channel.
     */
    private const val CHANNEL_ID = "app_channel_id"
  }

  override fun createNotificationChannel() {
    notificationManager.createNotificationChannel(buildNotificationChannel())
  }

  override fun showNotification(pushMessage: PushMessage) {
    // Nothing is posted, and no id is used up, without POST_NOTIFICATIONS on Android 13 and later
    // or when isNullContent reports an empty message.
    if (isNotificationPermissionGranted() && pushMessage.isNullContent().not()) {
      notificationManager.notify(
        notificationId++,
        createNotificationBuilder(pushMessage)
          .also { loadBitmap(pushMessage) { bitmap -> it.setLargeIcon(bitmap) } }
          .build()
      )
    }
  }

  /**
   * The runtime permission only exists from API 33, so older versions always pass this check.
   */
  private fun isNotificationPermissionGranted() =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
      ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.POST_NOTIFICATIONS
      ) == PackageManager.PERMISSION_GRANTED

  private fun buildNotificationChannel(): NotificationChannel =
    NotificationChannel(
      CHANNEL_ID,
      context.getString(R.string.channel_name),
      NotificationManager.IMPORTANCE_DEFAULT
    ).apply {
      description = context.getString(R.string.channel_description)
    }

  private fun createNotificationBuilder(pushMessage: PushMessage) =
    NotificationCompat
      .Builder(context, CHANNEL_ID)
      .setSmallIcon(R.drawable.ic_notification)
      .setColor(context.getColor(R.color.ic_notification_background))
      .setContentTitle(pushMessage.notification?.title)
      .setContentText(pushMessage.notification?.body)
      .setPriority(NotificationCompat.PRIORITY_DEFAULT)
      .setAutoCancel(true)
      .setContentIntent(buildPendingIntent(pushMessage))
      .setStyle(
        NotificationCompat.BigTextStyle()
          .bigText(pushMessage.notification?.body)
      )

  /**
   * Blocks on Glide's FutureTarget. Any exception while waiting, such as a failed load or a
   * missing imageUrl, becomes null through safeCall.
   */
  private fun loadBitmap(
    pushMessage: PushMessage,
    block: (Bitmap?) -> Unit
  ) {
    val futureTarget = Glide
      .with(context)
      .asBitmap()
      .load(pushMessage.notification?.imageUrl)
      .submit()

    // run(block) also calls block with null, so setLargeIcon can receive null and the notification
    // is then posted without a large icon.
    safeCall { futureTarget.get() }?.let { it.copy(it.config ?: Bitmap.Config.ARGB_8888, false) }.run(block)
    // Releases the Glide target only after the bitmap has been handed to block.
    Glide.with(context).clear(futureTarget)
  }

  /**
   * Each notification uses its own request code. FLAG_ONE_SHOT lets the PendingIntent be sent
   * once, and FLAG_IMMUTABLE stops whoever sends it from changing the intent.
   */
  private fun buildPendingIntent(pushMessage: PushMessage): PendingIntent =
    PendingIntent.getActivity(
      /* context = */ context,
      /* requestCode = */ DEFAULT_NOTIFICATION_REQUEST_CODE + notificationId,
      /* intent = */ buildNotificationIntent(pushMessage),
      /* flags = */ PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
    )

  /**
   * SINGLE_TOP with CLEAR_TOP brings a running instance of the launcher activity to the front and
   * gives it the new intent, instead of stacking another copy.
   */
  private fun buildNotificationIntent(pushMessage: PushMessage): Intent =
    Intent(getLaunchIntent())
      .setFlags(
        Intent.FLAG_ACTIVITY_SINGLE_TOP or
          Intent.FLAG_ACTIVITY_CLEAR_TOP
      )
      .apply {
        // Each data entry becomes a string extra under its own key, including pushTitle, which
        // GoogleMessagingService adds.
        pushMessage.data.forEach {
          putExtra(it.key, it.value)
        }
      }

  private fun getLaunchIntent() =
    context.packageManager.getLaunchIntentForPackage(context.packageName)
}

private const val DEFAULT_NOTIFICATION_ID = 1
private const val DEFAULT_NOTIFICATION_REQUEST_CODE = 0
