/*
 * Turns a share-URL request into a plain-text send intent, wraps it in the system chooser and
 * starts it from the held context. Other event types return false.
 */
package ru.tornetia.sdk.handlers

import android.content.Context
import android.content.Intent
import ru.tornetia.sdk.model.MobileEvent
import ru.tornetia.sdk.model.MobileEventType

class ShareUrlEventHandler(private val context: Context) : MobileEventHandler {
    override fun handle(event: MobileEvent): Boolean {
        val shareEvent = event.takeIf { it.type == MobileEventType.MOBILE_EVENT_SHARE_URL_REQUEST } ?: return false
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            // The URL is passed as the text extra, and the MIME type set below lets the chooser
            // list apps that accept plain text.
            putExtra(Intent.EXTRA_TEXT, shareEvent.shareUrlRequest)
            type = "text/plain"
        }

        val chooser = Intent.createChooser(shareIntent, null)
        context.startActivity(chooser)
        return true
    }
}
