/*
 * Handles clipboard-write events by copying the event's clipboardWrite text to the system
 * clipboard as a plain-text clip. Any other event type returns false without touching the
 * clipboard, and true is returned once the clip is set.
 */
package ru.tornetia.sdk.handlers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import ru.tornetia.sdk.model.MobileEvent
import ru.tornetia.sdk.model.MobileEventType

class ClipboardWriteEventHandler(private val context: Context) : MobileEventHandler {
    override fun handle(event: MobileEvent): Boolean {
        val clipboardWriteEvent = event.takeIf { it.type == MobileEventType.MOBILE_EVENT_CLIPBOARD_WRITE }
            ?: return false
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText("", clipboardWriteEvent.clipboardWrite))
        return true
    }
}
