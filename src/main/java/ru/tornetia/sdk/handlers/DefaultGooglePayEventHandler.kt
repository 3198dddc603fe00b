/*
 * Answers every pay-readiness request with a response event that always reports not ready, sent
 * back through the injected dispatcher. Other event types return false and nothing is sent.
 */
package ru.tornetia.sdk.handlers

import ru.tornetia.sdk.model.MobileEvent
import ru.tornetia.sdk.model.MobileEventType

class DefaultGooglePayEventHandler(
    private val dispatcher: MobileEventDispatcher
) : MobileEventHandler {
    override fun handle(event: MobileEvent): Boolean {
        event
            .takeIf { it.type == MobileEventType.MOBILE_EVENT_GOOGLEPAY_IS_READY_TO_PAY_REQUEST }
            ?: return false
        dispatcher.send(
            MobileEvent.newBuilder()
                .setType(MobileEventType.MOBILE_EVENT_GOOGLEPAY_IS_READY_TO_PAY_RESPONSE)
                .setIsReadyToPay(false)
                .build()
        )
        return true
    }
}
