/*
 * Empty Dagger module whose only role is to pull in NotificationsDIModule through includes.
 */
package ru.renremex.gorodpay.notifications.presentation;

@dagger.Module(
  includes = ru.renremex.gorodpay.notifications.presentation.NotificationsDIModule.class
)
public final class HiltWrapper_NotificationsDIModule {
}
