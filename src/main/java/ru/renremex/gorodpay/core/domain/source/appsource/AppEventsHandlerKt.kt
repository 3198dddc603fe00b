/*
 * Helpers for mapping a name to MobileServices and checking push notification content.
 */
package ru.renremex.gorodpay.core.domain.source.appsource

import ru.renremex.gorodpay.core.data.mobileservices.MobileServices

/**
 * Exact, case-sensitive name match; null when nothing matches.
 */
fun String.toMobileServices(): MobileServices? {
    return MobileServices.values().find { it.name == this }
}
fun PushMessage.isNullContent(): Boolean {
    return this.notification == null || this.notification.title == null ||
            this.notification.body == null
}
