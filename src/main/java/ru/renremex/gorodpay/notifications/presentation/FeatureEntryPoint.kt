/*
 * Exposes a provider of the notifications binder, so each lookup can supply a binder.
 */
package ru.renremex.gorodpay.notifications.presentation

import javax.inject.Provider

internal interface FeatureEntryPoint {

    val binder: Provider<NotificationsBinder>
}
