/*
 * Dagger module that exposes the dialog's store by delegating its construction to the store
 * factory.
 */
package ru.renremex.gorodpay.authorization.domain.passwordrecoverybottomsheetdialog

import dagger.Provides

@dagger.Module
internal object PasswordRecoveryBottomSheetDialogDIModule {

    /**
     * The method carries no scope annotation, so each injection request calls create() and gets a
     * fresh store.
     */
    @Provides
    internal fun providePasswordRecoveryBottomSheetDialogStore(
        factory: PasswordRecoveryBottomSheetDialogStoreFactory
    ): PasswordRecoveryBottomSheetDialogStore = factory.create()

}
