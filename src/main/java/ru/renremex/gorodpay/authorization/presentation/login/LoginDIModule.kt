/*
 * Provides a ViewModelFactory for LoginBinder, built from an injected Provider rather than a
 * single binder instance.
 */
package ru.renremex.gorodpay.authorization.presentation.login

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

/**
 * Module фичи логина.
 */
@Module
object LoginDIModule {

    @Provides
    internal fun provideVMFactory(provider: Provider<LoginBinder>): ViewModelFactory<LoginBinder> =
        ViewModelFactory(provider)
}
