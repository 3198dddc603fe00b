/*
 * Supplies a ViewModelFactory that creates the binder from its Dagger provider, so each binder it
 * makes comes through injection.
 */
package ru.renremex.gorodpay.authorization.presentation.passwordrecoverybottomsheetdialog

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
object PasswordRecoveryBottomSheetDialogDIModule {
    @Provides
    internal fun provideVMFactory(
        provider: Provider<PasswordRecoveryBottomSheetDialogBinder>
    ): ViewModelFactory<PasswordRecoveryBottomSheetDialogBinder> = ViewModelFactory(provider)
}
