/*
 * Builds the dialog's component once the fragment binds its router. The router must be passed
 * before build, so the FragmentRouter-qualified AppRouter the binder injects is available.
 */
package ru.renremex.gorodpay.authorization.presentation.passwordrecoverybottomsheetdialog

import dagger.BindsInstance
import ru.renremex.gorodpay.authorization.domain.passwordrecoverybottomsheetdialog.PasswordRecoveryBottomSheetDialogComponent
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface PasswordRecoveryBottomSheetDialogComponentBuilder {
    fun router(
        @BindsInstance @FragmentRouter(PasswordRecoveryBottomSheetDialogFragment::class) router: AppRouter
    ): PasswordRecoveryBottomSheetDialogComponentBuilder

    fun build(): PasswordRecoveryBottomSheetDialogComponent
}
