/*
 * Supplies a ViewModelFactory holding a Provider of ChangePasswordBinder, so a binder is taken
 * from the graph only when requested.
 */
package ru.renremex.gorodpay.authorization.presentation.changepassword

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
object ChangePasswordDIModule {

    @Provides
    internal fun provideVMFactory(
        provider: Provider<ChangePasswordBinder>
    ) = ViewModelFactory(provider)
}
