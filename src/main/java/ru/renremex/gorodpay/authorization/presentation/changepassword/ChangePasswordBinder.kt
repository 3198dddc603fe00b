/*
 * Turns labels from the change-password store into effects: Back and Logout act on the fragment's
 * router at once, while the other labels are re-sent as UI labels on labelSubject for the fragment
 * to handle. The store and dispatchers go to SimpleBinder, and handleLabel is the override through
 * which labels reach this class.
 */
package ru.renremex.gorodpay.authorization.presentation.changepassword

import com.dravotra.mvi.SimpleBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import javax.inject.Inject
import ru.renremex.gorodpay.authorization.domain.changepassword.ChangePasswordStore
import ru.renremex.gorodpay.authorization.presentation.checkAccount
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter

class ChangePasswordBinder @Inject constructor(
    @FragmentRouter(ChangePasswordFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: ChangePasswordStore,
    dispatchers: DispatchersProvider
) : SimpleBinder<ChangePasswordStore.Intent, ChangePasswordStore.State, ChangePasswordStore.Label, ChangePasswordView>(
    store, dispatchers
) {

    /**
     * UI labels that need the fragment's views or fragment manager; ChangePasswordFragment
     * subscribes to it in onViewCreated and handles each one.
     */
    val labelSubject = UnicastSubject<ChangePasswordView.UiLabel>()

    override fun handleLabel(label: ChangePasswordStore.Label) {
        // Logout replaces the whole back stack with the check-account screen built for the label's
        // phone, so the user cannot go back into this screen.
        when (label) {
            is ChangePasswordStore.Label.Back -> router.exit()
            is ChangePasswordStore.Label.Logout -> router.newRootScreen(checkAccount(label.phone, null, null, false))

            is ChangePasswordStore.Label.ShowPopup -> showDialog(label.model)
            is ChangePasswordStore.Label.ClearInput -> labelSubject.onNext(
                ChangePasswordView.UiLabel.ClearInput(label.withError)
            )

            ChangePasswordStore.Label.ShowInputSuccessAnimation -> labelSubject.onNext(
                ChangePasswordView.UiLabel.ShowInputSuccessAnimation
            )
        }
    }

    /**
     * Wraps the popup model in a ShowDialog label; a null requestCode becomes -1, so the fragment
     * always has an Int to pass to setTargetFragment.
     */
    private fun showDialog(model: LceStatePopupScreenModel) {
        labelSubject.onNext(
            ChangePasswordView.UiLabel.ShowDialog(
                model.requestCode ?: -1, {
                    // The dialog is built only when the fragment calls the provider, so the binder
                    // never creates a fragment instance itself.
                    featuresMediator.getLceStatePopupScreen(model)
                }
            )
        )
    }
}
