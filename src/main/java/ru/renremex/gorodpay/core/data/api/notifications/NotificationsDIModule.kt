/*
 * This Dagger module provides one shared NotificationsService instance, which Retrofit generates
 * from the injected Retrofit configuration.
 */
package ru.renremex.gorodpay.core.data.api.notifications

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.create

@Module
internal object NotificationsDIModule {

    @Provides
    @Singleton
    internal fun provideNotificationsService(
        retrofit: Retrofit,
    ): NotificationsService = retrofit.create()
}
