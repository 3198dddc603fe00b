/*
 * Sets the contract between the store and the fragment. Model is the whole rendered state, store
 * intents flow back, and UiLabel carries one-shot events that the fragment handles outside the
 * model.
 */
package ru.renremex.gorodpay.paymentcards.presentation

import androidx.fragment.app.DialogFragment
import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.paymentcards.domain.PaymentMethodsStore
import ru.renremex.gorodpay.paymentcards.presentation.recycler.PaymentMethodItem

interface PaymentMethodsView : BaseBackView<PaymentMethodsView.Model, PaymentMethodsStore.Intent> {

    data class Model(
        val isLoading: Boolean,
        val isRefreshing: Boolean,
        val emptyStatePlaceholder: EmptyErrorState?,
        val methods: List<PaymentMethodItem>,
        val isSubscriptionButtonVisible: Boolean,
        val subscriptionTitle: ResourceString,
        val subscriptionSubtitle: ResourceString
    )

    sealed interface UiLabel {
        /**
         * The dialog comes from a provider function, so it is created only when the fragment
         * handles the label. requestCode is the value matched in the fragment's onActivityResult.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment
        ) : UiLabel

        data object OpenGazpromPay : UiLabel

        data object ShowDeleteSnackBar : UiLabel
    }
}
