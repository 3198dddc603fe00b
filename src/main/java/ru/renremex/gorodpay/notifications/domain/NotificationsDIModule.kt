/*
 * Dagger module that builds the NotificationsStore through the injected
 * NotificationsStoreFactory's create call.
 */
package ru.renremex.gorodpay.notifications.domain

import dagger.Module
import dagger.Provides

@Module
object NotificationsDIModule {

    @Provides
    internal fun provideNotificationsStore(
        factory: NotificationsStoreFactory
    ): NotificationsStore = factory.create()
}
