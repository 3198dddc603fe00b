/*
 * Turns store labels into navigation or UI events for the recovery-type bottom sheet. Back labels
 * leave the screen through the fragment-qualified router. A chosen recovery type is pushed onto
 * labelSubject, which the fragment observes to hand the result on and close. The store is cast to
 * a Store with an Any state, matching the model the view ignores.
 */
package ru.renremex.gorodpay.authorization.presentation.passwordrecoverybottomsheetdialog

import com.dravotra.mvi.SimpleBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.core.store.Store
import javax.inject.Inject
import ru.renremex.gorodpay.authorization.domain.passwordrecoverybottomsheetdialog.PasswordRecoveryBottomSheetDialogStore
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

class PasswordRecoveryBottomSheetDialogBinder @Inject constructor(
    @FragmentRouter(PasswordRecoveryBottomSheetDialogFragment::class)
    private val router: AppRouter,
    store: PasswordRecoveryBottomSheetDialogStore,
    dispatchers: DispatchersProvider,
) : SimpleBinder<
        PasswordRecoveryBottomSheetDialogStore.Intent,
        Any,
        PasswordRecoveryBottomSheetDialogStore.Label,
        PasswordRecoveryBottomSheetDialogView,
        >(
    store as Store<PasswordRecoveryBottomSheetDialogStore.Intent, Any, PasswordRecoveryBottomSheetDialogStore.Label>,
    dispatchers
) {
    /**
     * Unicast stream of one-off UI labels, which the fragment subscribes to in onViewCreated.
     */
    val labelSubject = UnicastSubject<PasswordRecoveryBottomSheetDialogView.UiLabel>()

    override fun handleLabel(label: PasswordRecoveryBottomSheetDialogStore.Label) {
        when (label) {
            is PasswordRecoveryBottomSheetDialogStore.Label.Back -> {
                // Leaves via the router bound under this fragment's FragmentRouter qualifier.
                router.exit()
            }
            is PasswordRecoveryBottomSheetDialogStore.Label.SendRecoveryType -> {
                // Forwards the selected OtpProviderType unchanged, and the fragment turns it into
                // a fragment result.
                labelSubject.onNext(
                    PasswordRecoveryBottomSheetDialogView.UiLabel.RecoveryTypeChosen(
                        type = label.type
                    )
                )
            }
        }
    }
}
