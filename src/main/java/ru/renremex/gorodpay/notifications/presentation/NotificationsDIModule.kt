/*
 * Supplies a ViewModelFactory that creates NotificationsBinder instances through the injected
 * provider.
 */
package ru.renremex.gorodpay.notifications.presentation

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
internal object NotificationsDIModule {

    @Provides
    internal fun provideVMFactory(provider: Provider<NotificationsBinder>): ViewModelFactory<NotificationsBinder> =
        ViewModelFactory(provider)
}
