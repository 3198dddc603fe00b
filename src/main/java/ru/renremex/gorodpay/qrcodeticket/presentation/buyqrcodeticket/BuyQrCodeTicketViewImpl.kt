/*
 * Binds the ticket purchase layout to the store in two directions. The init block wires every
 * toolbar action, retry, payment control and result button to an Intent once, and those clicks
 * leave through dispatch. The store's state comes back through render, which maps each Model onto
 * view visibility and content using the binding passed in by the base class. The main content is
 * shown only while no loading, error, await or success view covers the screen.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticket

import androidx.core.view.isVisible

import com.dravotra.mvi.backpress.BindingBackView

import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.qrcodeticket.R
import ru.renremex.gorodpay.qrcodeticket.databinding.FragmentBuyQrCodeTicketBinding
import ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket.BuyQrCodeTicketStore.Intent
import ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket.BuyQrCodeTicketStore.Intent.OnBackPressed
import ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket.BuyQrCodeTicketStore.Intent.OnBackToDashboardClick
import ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket.BuyQrCodeTicketStore.Intent.OnBuyButtonClick
import ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket.BuyQrCodeTicketStore.Intent.OnChoosePaymentTypeClick
import ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket.BuyQrCodeTicketStore.Intent.OnGoToTicketClick
import ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket.BuyQrCodeTicketStore.Intent.OnQrInfoClick
import ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket.BuyQrCodeTicketStore.Intent.OnRecurrentAccept
import ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket.BuyQrCodeTicketStore.Intent.OnRepeatBuyFlowClick
import ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket.BuyQrCodeTicketStore.Intent.Refresh

class BuyQrCodeTicketViewImpl(binding: () -> FragmentBuyQrCodeTicketBinding) :
    BindingBackView<FragmentBuyQrCodeTicketBinding, BuyQrCodeTicketView.Model, Intent>(binding),
    BuyQrCodeTicketView {

    /**
     * Resolved from the binding provider on first access, which is the init block below.
     */
    private val viewBinding: FragmentBuyQrCodeTicketBinding by unsafeLazy(binding)
    /**
     * Intent the base class uses for back presses; the toolbar navigation click reaches it through
     * dispatchBackPressed.
     */
    override val onBackPressedEvent = OnBackPressed

    init {
        with(viewBinding){
            buyTicketToolbar.setNavigationOnClickListener { dispatchBackPressed() }
            buyTicketToolbar.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.help_action -> dispatch(OnQrInfoClick)
                }

                // Returning false reports the menu click as not consumed, even for the help
                // action.
                false
            }

            // The retry action on the error view asks the store to reload through Refresh.
            buyTicketErrorView.setAction {
                dispatch(Refresh)
            }

            buyTicketPaymentLayout.setPaymentButtonClickListener { dispatch(OnBuyButtonClick) }
            buyTicketPaymentLayout.sePaymentChooseTypeButtonClickListener {
                dispatch(OnChoosePaymentTypeClick)
            }
            // Fired when the user accepts the recurrent payment confirmation in the payment
            // layout.
            buyTicketPaymentLayout.showConfirmRecurrentPaymentAccept {
                dispatch(OnRecurrentAccept)
            }

            buyTicketAwaitView.setPrimaryButtonClick {
                dispatch(OnRepeatBuyFlowClick)
            }

            buyTicketAwaitView.setSecondaryButtonClick {
                // The await view sends false and the success view below sends true, so the store
                // can tell which screen asked to return to the dashboard.
                dispatch(OnBackToDashboardClick(false))
            }

            buyTicketSuccessView.setPrimaryButtonClick {
                dispatch(OnGoToTicketClick)
            }

            buyTicketSuccessView.setSecondaryButtonClick {
                dispatch(OnBackToDashboardClick(true))
            }
        }
    }

    /**
     * Runs for every new Model and sets all visibilities on each pass, so nothing depends on the
     * previous render's flags.
     */
    override fun render(binding: FragmentBuyQrCodeTicketBinding, model: BuyQrCodeTicketView.Model) {
        with(binding){
            buyTicketErrorView.isVisible = model.isErrorViewVisible
            // Applied only when non-null, so a null errorState leaves the last state on the error
            // view.
            model.errorState?.let(buyTicketErrorView::setState)
            buyTicketLoader.isVisible = model.isLoadingVisible
            with(binding) {
                // Visible only if all four overlay flags are false; for example, isLoadingVisible
                // = true hides the content even when tariffInfo is set.
                buyTicketContentContainer.isVisible = !model.isErrorViewVisible && !model.isLoadingVisible && !model.isAwaitViewVisible && !model.isSuccessViewVisible

                with(buyTicketTariffInfo) {
                    isVisible = model.tariffInfo != null
                    // Visibility follows nullability: a null tariffInfo hides the block and skips
                    // populate.
                    model.tariffInfo?.let(::populate)
                }

                with(buyTicketRouteInfo) {
                    isVisible = model.routeInfo != null
                    model.routeInfo?.let { routeInfo ->
                        this.text = routeInfo.getString(context)
                    }
                }

                with(buyTicketCarrierInfo) {
                    isVisible = model.carrierInfo != null
                    model.carrierInfo?.let { carrierInfo ->
                        this.text = carrierInfo.getString(context)
                    }
                }

                // Populated on every render, even while the content container is hidden.
                buyTicketPaymentLayout.populate(model.paymentTypeLayoutItem)
            }

            // Toolbar visibility is set on its own and is not tied to the overlay flags above.
            buyTicketToolbar.isVisible = model.isToolbarVisible

            buyTicketAwaitView.isVisible = model.isAwaitViewVisible
            // As with errorState, a null await or success model keeps whatever the view showed
            // before.
            model.awaitModel?.let(buyTicketAwaitView::setModel)

            buyTicketSuccessView.isVisible = model.isSuccessViewVisible
            model.successModel?.let(buyTicketSuccessView::setModel)
        }
    }
}
