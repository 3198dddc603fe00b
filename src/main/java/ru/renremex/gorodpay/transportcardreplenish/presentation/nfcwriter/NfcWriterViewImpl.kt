/*
 * Connects the NFC writer layout to the store. The toolbar navigation and the primary text button
 * are turned into intents once, when the view is built. render then applies each Model to the
 * loader container and the button.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.nfcwriter

import androidx.core.view.isVisible

import com.dravotra.mvi.backpress.BindingBackView

import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.transportcardreplenish.databinding.FragmentNfcWriterBinding
import ru.renremex.gorodpay.transportcardreplenish.domain.nfcwriter.NfcWriterStore.Intent

internal class NfcWriterViewImpl(
    binding: () -> FragmentNfcWriterBinding
) : BindingBackView<FragmentNfcWriterBinding, NfcWriterView.Model, Intent>(binding),
    NfcWriterView {
    /**
     * Binding access is deferred until first use, which is the init block below, so the supplied
     * binding function must already return a bound layout when this object is constructed.
     */
    private val viewBinding by unsafeLazy(binding)

    /**
     * Toolbar navigation clicks send this same intent through dispatchBackPressed.
     */
    override val onBackPressedEvent: Intent.OnBackPressed = Intent.OnBackPressed

    init {
        with(viewBinding) {
            toolbar.setNavigationOnClickListener { dispatchBackPressed() }
            primaryTextButton.setOnClickListener {
                dispatch(Intent.OnDeferredPaymentButtonClicked)
            }
        }
    }

    override fun render(binding: FragmentNfcWriterBinding, model: NfcWriterView.Model) {
        // Visibility is set before setModel, so a hidden loader still receives the latest model.
        binding.loaderContainer.isVisible = model.isLoadNfcVisible
        binding.loaderContainer.setModel(model.loaderModel)
        binding.primaryTextButton.isVisible = model.isActionButtonVisible
    }
}
