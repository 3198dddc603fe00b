/*
 * Renders the model onto the fragment's binding by switching between the await view and the error
 * view. Back presses and the error view's action both reach the store as OnBackPressed.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticketnspk

import androidx.core.view.isGone
import com.dravotra.mvi.backpress.BindingBackView
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.qrcodeticket.databinding.FragmentBuyNspkQrCodeTicketBinding
import ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticketnspk.BuyQrCodeTicketNspkStore

class BuyQrCodeTicketNspkViewImpl(binding: () -> FragmentBuyNspkQrCodeTicketBinding) : BindingBackView<FragmentBuyNspkQrCodeTicketBinding, BuyQrCodeTicketNspkView.Model, BuyQrCodeTicketNspkStore.Intent>(binding),
    BuyQrCodeTicketNspkView {

    /**
     * The binding provider is called once on first use and the result is cached from then on.
     */
    private val viewBinding by unsafeLazy(binding)

    override val onBackPressedEvent: BuyQrCodeTicketNspkStore.Intent.OnBackPressed = BuyQrCodeTicketNspkStore.Intent.OnBackPressed

    init {
        viewBinding.buyNspkTicketErrorView.setAction {
            dispatch(BuyQrCodeTicketNspkStore.Intent.OnBackPressed)
        }
    }

    override fun render(binding: FragmentBuyNspkQrCodeTicketBinding, model: BuyQrCodeTicketNspkView.Model) {
        // Only one of the two views is visible at a time. A non-null errorState hides the await
        // view and shows the error view, and null does the reverse. The await model is set even
        // while that view is hidden.
        viewBinding.buyNspkTicketAwaitView.isGone = model.errorState != null
        viewBinding.buyNspkTicketAwaitView.setModel(model.awaitModel)
        viewBinding.buyNspkTicketErrorView.isGone = model.errorState == null
        // setState runs only for a non-null state, so the hidden error view keeps its last state.
        model.errorState?.run(viewBinding.buyNspkTicketErrorView::setState)
    }
}
