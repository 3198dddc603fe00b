/*
 * Renders the payment-method bottom sheet from store state and turns clicks into store intents.
 * Each render submits the methods list to a lazily built recycler, toggles the loader and alert
 * banner from the loading state, and fills the banner text. Every row bind attaches a listener
 * that sends OnMethodClicked with the item's id, title, payment type and a new-card flag.
 */
package ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil

import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.lansatec.recycler.RowViewHolderCreator
import com.dravotra.mvi.binding.BindingView

import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.state.toLoading
import ru.renremex.gorodpay.paymentcards.R
import ru.renremex.gorodpay.paymentcards.databinding.FragmentPaymentMethodsBottomSheetBinding
import ru.renremex.gorodpay.paymentcards.domain.paymentmethodsbottomsheet.PaymentMethodsBottomSheetStore
import ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet.recycler.PaymentAlertBannerBottomSheetItem
import ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet.recycler.PaymentMethodBottomSheetItem
import ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet.recycler.PaymentMethodBottomSheetItemView
import ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet.recycler.PaymentMethodsBottomSheetDiffUtilCallback

internal class PaymentMethodsBottomSheetViewImpl(
    private val bottomSheetFragment: PaymentMethodsBottomSheetFragment,
    binding: () -> FragmentPaymentMethodsBottomSheetBinding
) : BindingView<FragmentPaymentMethodsBottomSheetBinding, PaymentMethodsBottomSheetStore.State, PaymentMethodsBottomSheetStore.Intent>(
    binding
),
    PaymentMethodsBottomSheetView {

    /**
     * The binding provider is invoked once here and cached; render uses this instance rather than
     * its binding parameter.
     */
    private val viewBinding = binding()
    /**
     * Built on first use, at the first render; the diff callback is cast to BaseListItem, so every
     * submitted item must be a PaymentMethodBottomSheetItem or the casts in populate fail.
     */
    private val methodsRecycler by unsafeLazy {
        @Suppress("UNCHECKED_CAST")
        val itemCallback =
            PaymentMethodsBottomSheetDiffUtilCallback() as DiffUtil.ItemCallback<BaseListItem>
        val config = RecyclerConfig()
        // Each row binds the click handler before populating the item view
        config.row(object : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(R.layout.item_payment_method_bottom_sheet) {
            override fun populate(
                view: View,
                item: BaseListItem,
                listener: BaseViewHolderActionListener?
            ) {
                val methodItem = item as PaymentMethodBottomSheetItem
                val methodView = view as PaymentMethodBottomSheetItemView
                dispatchOnItemClicked(methodView, methodItem)
                methodView.populate(methodItem)
            }

            override fun clearItem(view: View) = Unit

            override fun focusItem(view: View) = Unit

            override fun populatePayload(view: View, item: BaseListItem, payload: Any) = Unit
        })
        Recycler(viewBinding.choosePaymentMethodsRecycler, config.rows, itemCallback, null)
    }

    init {
        viewBinding.closeAction.setOnClickListener {
            // Closing without a choice records result code 0 with no data before dismissing.
            bottomSheetFragment.setFragmentResult(0, null)
            bottomSheetFragment.dismiss()
        }
    }

    override fun render(
        binding: FragmentPaymentMethodsBottomSheetBinding,
        model: PaymentMethodsBottomSheetStore.State
    ) {
        methodsRecycler.submitData(model.methodsItems)

        viewBinding.choosePaymentLoader.isVisible = model.loadingState.toLoading()
        // Example: with the banner flag on and loading in progress, the loader shows and the
        // banner stays hidden; once loading ends, the banner appears.
        viewBinding.alertBanner.isVisible =
            model.isShowAlertBanner && !model.loadingState.toLoading()

        // Content is refreshed whenever the flag is set, even while loading hides the banner, so
        // it is current when it appears.
        if (model.isShowAlertBanner) {
            viewBinding.alertBanner.populate(
                PaymentAlertBannerBottomSheetItem(
                    title = model.alertTitle,
                    text = model.alertText
                )
            )
        }
    }

    /**
     * Called on every bind, so a recycled row's previous listener is replaced and the click
     * reports the item currently shown.
     */
    private fun dispatchOnItemClicked(
        view: PaymentMethodBottomSheetItemView,
        item: PaymentMethodBottomSheetItem
    ) {
        view.setOnClickListener {
            // Only NewPaymentCardItem counts as new; all other variants send false.
            val isNewCard = item is PaymentMethodBottomSheetItem.NewPaymentCardItem
            // Existing cards report their masked PAN, subscriptions their plain name, and the
            // other variants resolve their name through context.
            val typeTitle = when (item) {
                is PaymentMethodBottomSheetItem.NewPaymentCardItem -> item.name.getString(context)
                is PaymentMethodBottomSheetItem.ExistPaymentCardItem -> item.maskedPan
                is PaymentMethodBottomSheetItem.ExistPaymentSubscriptionItem -> item.name
                is PaymentMethodBottomSheetItem.PaymentItem -> item.name.getString(context)
            }

            dispatch(
                PaymentMethodsBottomSheetStore.Intent.OnMethodClicked(
                    methodId = item.id,
                    methodName = typeTitle,
                    paymentType = item.paymentType,
                    isNewCard = isNewCard
                )
            )
        }
    }
}
