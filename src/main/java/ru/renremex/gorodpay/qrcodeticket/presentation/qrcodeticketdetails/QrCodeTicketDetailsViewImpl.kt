/*
 * Binds the ticket details layout to the screen model and turns toolbar, swipe-refresh, retry,
 * receipt and ticket-validation events into store intents. All listeners are wired once at
 * construction. render then only sets visibility and content from each model. The flags are
 * combined so that the loader takes priority over the error state.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.qrcodeticketdetails

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.dravotra.mvi.backpress.BindingBackView

import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.qrcodeticket.R
import ru.renremex.gorodpay.qrcodeticket.databinding.FragmentQrCodeTicketDetailsBinding
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodeticketdetails.QrCodeTicketDetailsStore

class QrCodeTicketDetailsViewImpl(
    binding: () -> FragmentQrCodeTicketDetailsBinding
) : BindingBackView<FragmentQrCodeTicketDetailsBinding, QrCodeTicketDetailsView.Model, QrCodeTicketDetailsStore.Intent>(binding),
    QrCodeTicketDetailsView {

    /**
     * Filled through the binding lambda when init first reads it. This lets the listeners be
     * attached without waiting for a render call.
     */
    private val viewBinding: FragmentQrCodeTicketDetailsBinding by unsafeLazy(binding)

    override val onBackPressedEvent: QrCodeTicketDetailsStore.Intent.OnBackPressed =
        QrCodeTicketDetailsStore.Intent.OnBackPressed

    init {
        viewBinding.qrTicketDetailsToolbar.setNavigationOnClickListener { dispatchBackPressed() }
        viewBinding.qrTicketDetailsToolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.help_action) {
                dispatch(QrCodeTicketDetailsStore.Intent.OnQrInfoClick)
            }
            // Returning false reports the menu click as not consumed, even for the help action
            // that was handled.
            false
        }
        viewBinding.qrTicketDetailsSwipeRefresh.setOnRefreshListener { dispatch(QrCodeTicketDetailsStore.Intent.OnRefresh) }
        viewBinding.qrTicketDetailsSwipeRefresh.setColorSchemeResources(R.color.gpb_text_accent)
        viewBinding.qrTicketDetailsErrorView.setAction { dispatch(QrCodeTicketDetailsStore.Intent.OnRetry) }
        viewBinding.receiptButton.setButtonClickListener {
            dispatch(QrCodeTicketDetailsStore.Intent.OnReceipt)
        }
        viewBinding.qrTicketDetailsTicket.setOnValidateListener {
            dispatch(QrCodeTicketDetailsStore.Intent.OnTicketValidated)
        }
    }

    override fun render(
        binding: FragmentQrCodeTicketDetailsBinding,
        model: QrCodeTicketDetailsView.Model
    ) {
        binding.qrTicketDetailsLoader.isVisible = model.isLoading
        // Uses invisible rather than gone, so the ticket keeps its layout space. Example:
        // isLoading=true with isErrorVisible=true leaves the ticket visible, shows the loader, and
        // hides both the error view and the receipt button.
        binding.qrTicketDetailsTicket.isInvisible = model.isErrorVisible && !model.isLoading
        binding.qrTicketDetailsTicket.populate(model.ticketItem)
        binding.qrTicketDetailsSwipeRefresh.isRefreshing = model.isRefreshing
        binding.qrTicketDetailsSwipeRefresh.isEnabled = model.swipeToRefreshEnable
        binding.qrTicketDetailsErrorView.isVisible = model.isErrorVisible && !model.isLoading
        // A null errorState leaves the error view with whatever state it was last given.
        model.errorState?.let { binding.qrTicketDetailsErrorView.setState(it) }
        binding.receiptButton.isVisible = !model.isLoading && !model.isErrorVisible
        binding.receiptButton.setModel(model.receiptButton)
    }
}
