/*
 * Binds the presentation implementations to the navigation and linking interfaces. Each binding is
 * a singleton, so every injection point shares one mediator and one notification link source.
 */
package ru.renremex.gorodpay.presentation.di

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import ru.renremex.gorodpay.coreui.linking.NotificationLinkSource
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.presentation.FeaturesMediatorImpl
import ru.renremex.gorodpay.presentation.NotificationLinkSourceImpl

@Module
interface MediatorDIModule {

    @Singleton
    @Binds
    fun bindMediator(source: FeaturesMediatorImpl): FeaturesMediator

    @Singleton
    @Binds
    fun bindNotificationLinkSource(source: NotificationLinkSourceImpl): NotificationLinkSource

}
