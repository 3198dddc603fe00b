/*
 * Turns store labels for the payment methods sheet into navigation or into one-off UI events for
 * the fragment. Labels arrive in handleLabel. Logout goes straight to the features mediator. Popup
 * and selection labels are pushed into labelSubject, where the fragment acts on them.
 */
package ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet

import com.dravotra.mvi.SimpleBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.paymentcards.domain.paymentmethodsbottomsheet.PaymentMethodsBottomSheetStore
import javax.inject.Inject

class PaymentMethodsBottomSheetBinder @Inject constructor(
    @FragmentRouter(clazz = PaymentMethodsBottomSheetFragment::class)
    private val featuresMediator: FeaturesMediator,
    store: PaymentMethodsBottomSheetStore,
    dispatchers: DispatchersProvider,
) : SimpleBinder<PaymentMethodsBottomSheetStore.Intent, PaymentMethodsBottomSheetStore.State, PaymentMethodsBottomSheetStore.Label, PaymentMethodsBottomSheetView>(
    store,
    dispatchers
) {

    /**
     * The fragment observes this from onViewCreated, and each UiLabel sent here ends with the
     * sheet dismissing itself.
     */
    val labelSubject = UnicastSubject<PaymentMethodsBottomSheetView.UiLabel>()

    override fun handleLabel(label: PaymentMethodsBottomSheetStore.Label) {
        when (label) {
            is PaymentMethodsBottomSheetStore.Label.Logout -> featuresMediator.logout(label.phone)
            is PaymentMethodsBottomSheetStore.Label.ShowPopup -> {
                showDialog(label.model)
            }
            is PaymentMethodsBottomSheetStore.Label.SelectMethod -> {
                labelSubject.onNext(
                    PaymentMethodsBottomSheetView.UiLabel.SelectMethod(
                        label.paymentData
                    )
                )
            }
        }
    }

    /**
     * The popup is wrapped in a lambda, so the fragment builds it only when it handles the label.
     * A null requestCode becomes -1, so in that case the popup's result reaches the fragment under
     * request code -1.
     */
    private fun showDialog(model: LceStatePopupScreenModel) {
        labelSubject.onNext(
            PaymentMethodsBottomSheetView.UiLabel.ShowDialog(model.requestCode ?: -1) {
                featuresMediator.getLceStatePopupScreen(model)
            }
        )
    }
}
