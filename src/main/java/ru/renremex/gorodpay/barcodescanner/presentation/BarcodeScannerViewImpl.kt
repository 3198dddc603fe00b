/*
 * Connects the scanner layout to the MVI view. The toolbar sends a back press and the scanner
 * button sends OnButtonClicked, while render copies the Model texts into the overlay and switches
 * between the QR and barcode focus frames.
 */
package ru.renremex.gorodpay.barcodescanner.presentation

import androidx.core.view.isGone

import com.dravotra.mvi.backpress.BindingBackView

import ru.renremex.gorodpay.barcodescanner.databinding.FragmentBarcodeScannerBinding
import ru.renremex.gorodpay.barcodescanner.domain.BarcodeScannerStore.Intent
import ru.renremex.gorodpay.barcodescanner.presentation.BarcodeScannerView.Model
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener

class BarcodeScannerViewImpl(
    binding: () -> FragmentBarcodeScannerBinding
) : BindingBackView<FragmentBarcodeScannerBinding, Model, Intent>(binding),
    BarcodeScannerView{

    /**
     * The binding is resolved on first access, which happens in init when the listeners are
     * attached.
     */
    private val viewBinding by binding.unsafeLazy()

    override val onBackPressedEvent = Intent.OnBackPressed

    init {
        // Click throttling keeps quick repeated taps on the toolbar from sending several back
        // presses.
        viewBinding.cameraOverlay.toolbar.setThrottleClickListener {
            dispatchBackPressed()
        }

        viewBinding.cameraOverlay.scannerButton.setClickListener {
            dispatch(Intent.OnButtonClicked)
        }
    }

    override fun render(binding: FragmentBarcodeScannerBinding, model: Model) {
        with(binding) {
            cameraOverlay.title.text = model.title.getString(context)
            cameraOverlay.subtitle.text = model.message.getString(context)

            // Exactly one frame is visible at a time: true shows the QR frame and hides the
            // barcode frame, and false does the reverse.
            cameraOverlay.qrcodeFocus.isGone = !model.isQrCodeFocusVisible
            cameraOverlay.barcodeFocus.isGone = model.isQrCodeFocusVisible
        }
    }
}
