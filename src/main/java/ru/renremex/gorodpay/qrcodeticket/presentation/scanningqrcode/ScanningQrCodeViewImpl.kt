/*
 * Binds the scanning screen's layout to the MVI store: toolbar, action button and error view
 * clicks become intents. render maps each Model onto the views and the toolbar's look, and the
 * torch item and snackbar helper act on the same lazily read binding.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.scanningqrcode

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.dravotra.mvi.backpress.BindingBackView

import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.viewutils.showSnackBar
import ru.renremex.gorodpay.qrcodeticket.R
import ru.renremex.gorodpay.qrcodeticket.databinding.FragmentScanningQrCodeBinding
import ru.renremex.gorodpay.qrcodeticket.domain.scanningqrcode.ScanningQrCodeStore.Intent
import ru.renremex.gorodpay.qrcodeticket.presentation.scanningqrcode.ScanningQrCodeView.Model

private const val SNACK_BAR_MARGIN = 54
private val TORCH_ACTION_ID = R.id.torch_action

internal class ScanningQrCodeViewImpl(
    binding: () -> FragmentScanningQrCodeBinding,
) : BindingBackView<FragmentScanningQrCodeBinding, ScanningQrCodeView.Model, Intent>(binding),
    ScanningQrCodeView {

    /**
     * The listeners in init read this on construction, so the binding provider must already return
     * an inflated binding when this class is created.
     */
    private val viewBinding by unsafeLazy(binding)
    override val onBackPressedEvent: Intent.OnBackPressed = Intent.OnBackPressed

    init {
        viewBinding.overlayToolbar.setNavigationOnClickListener {
            dispatchBackPressed()
        }
        viewBinding.overlayToolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                TORCH_ACTION_ID -> dispatch(Intent.OnTorchClick)
            }
            // After dispatching the torch intent, returning false reports the menu click to the
            // toolbar as unhandled.
            false
        }
        viewBinding.overlayActionButton.setClickListener {
            dispatch(Intent.OnActionButtonClick)
        }
        viewBinding.errorStateView.setAction {
            dispatch(Intent.OnPermissionButtonClick)
        }
    }

    override fun render(binding: FragmentScanningQrCodeBinding, model: Model) {
        with(binding) {
            overlaySubtitle.text = model.subtitleText.getString(context)
            // The manual button is hidden whenever the error view shows, even if the model asks
            // for it.
            overlayActionButton.isVisible =
                model.isManualButtonVisible && !model.isErrorStateViewVisible
            errorStateView.isVisible = model.isErrorStateViewVisible
            model.errorStateView?.let { errorStateView.setState(it) }
        }

        configureToolbar(model.isErrorStateViewVisible)
    }

    private fun configureToolbar(isErrorVisible: Boolean) {
        // With the error shown, the icon uses the primary text color on a primary background.
        // Otherwise the icon takes the background color over a transparent toolbar.
        val (navIconTintRes, backgroundColorRes) = if (isErrorVisible) {
            R.color.gpb_text_primary to R.color.gpb_background_primary
        } else {
            R.color.gpb_background_primary to R.color.gpb_transparent
        }
        with(viewBinding.overlayToolbar) {
            setNavigationIconTint(context.getColor(navIconTintRes))
            setBackgroundColor(ContextCompat.getColor(context, backgroundColorRes))
        }

        val torchAction = viewBinding.overlayToolbar.menu.findItem(TORCH_ACTION_ID)
        // The torch item is hidden while the error view shows, and a missing menu item is skipped.
        torchAction?.let { it.isVisible = !isErrorVisible }
    }

    /**
     * The snackbar is anchored to cameraView and uses the fixed SNACK_BAR_MARGIN margin.
     */
    fun showReadingErrorToast() {
        viewBinding.cameraView.showSnackBar(
            R.string.scanning_error_toast_title,
            icon = R.drawable.ic_snackbar_error,
            background = R.drawable.background_error_rounded_10,
            iconColor = R.color.gpb_text_static_white,
            textColor = R.color.gpb_text_static_white,
            bottomMargin = SNACK_BAR_MARGIN
        )
    }
}
