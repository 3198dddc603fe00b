/*
 * Supplies a ViewModelFactory for EnterSecurityBinder and gives it a Dagger Provider rather than a
 * binder instance that is already built.
 */
package ru.renremex.gorodpay.features.profile.presentation.entersecurity

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
object EnterSecurityDIModule {

    @Provides
    internal fun provideVMFactory(provider: Provider<EnterSecurityBinder>): ViewModelFactory<EnterSecurityBinder> =
        ViewModelFactory(provider)
}
