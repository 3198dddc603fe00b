/*
 * Contract for event handlers: handle reports whether it consumed the event.
 */
package ru.tornetia.sdk.handlers

import ru.tornetia.sdk.model.MobileEvent

interface MobileEventHandler {
    fun handle(event: MobileEvent): Boolean
}
