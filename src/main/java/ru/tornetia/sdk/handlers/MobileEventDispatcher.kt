/*
 * Outbound channel that handlers use to send response events.
 */
package ru.tornetia.sdk.handlers

import ru.tornetia.sdk.model.MobileEvent

interface MobileEventDispatcher {
    fun send(event: MobileEvent)
}
