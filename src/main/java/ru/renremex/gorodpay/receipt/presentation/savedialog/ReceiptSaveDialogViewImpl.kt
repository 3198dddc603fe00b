/*
 * Fills the two option buttons with their text and icon and turns their clicks into store intents.
 * All wiring happens once in init, using the binding that the fragment supplies lazily.
 */
package ru.renremex.gorodpay.receipt.presentation.savedialog

import com.dravotra.mvi.binding.BindingView
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.receipt.R
import ru.renremex.gorodpay.receipt.databinding.FragmentReceiptSaveBottomBinding
import ru.renremex.gorodpay.receipt.domain.savedialog.ReceiptSaveDialogStore.Intent

internal class ReceiptSaveDialogViewImpl(
    fragment: ReceiptSaveDialogFragment,
    binding: () -> FragmentReceiptSaveBottomBinding
) : BindingView<FragmentReceiptSaveBottomBinding, Any, Intent>(binding), ReceiptSaveDialogView {

    init {
        with(binding()) {
            receiptSaveToGalleryButton.root.run {
                populate(
                    ResourceString.Res(R.string.receipt_save_to_gallery),
                    R.drawable.ic_download
                )
                // The intent reaches the store, whose label comes back through the binder and
                // makes the fragment return a result and close.
                setThrottleClickListener { dispatch(Intent.SaveToGalleryClicked) }
            }
            receiptShareButton.root.run {
                populate(
                    ResourceString.Res(R.string.receipt_share),
                    R.drawable.ic_share
                )
                setThrottleClickListener { dispatch(Intent.ShareClicked) }
            }
            // Tapping the title closes the sheet without dispatching anything, so the target
            // fragment gets no result.
            receiptSaveTitle.setThrottleClickListener { fragment.dismiss() }
        }
    }

    // The dialog has no state to show.
    override fun render(binding: FragmentReceiptSaveBottomBinding, model: Any) {
    }
}
