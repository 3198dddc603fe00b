/*
 * Binds the NFC reader layout to store intents. Toolbar navigation is routed through the
 * back-press path, and clicks on the primary and secondary buttons each dispatch their own intent.
 * Each rendered model toggles the secondary button's visibility.
 */
package ru.renremex.gorodpay.addtransportcard.presentation.nfcreader

import androidx.core.view.isVisible
import com.dravotra.mvi.backpress.BindingBackView
import ru.renremex.gorodpay.addtransportcard.databinding.FragmentNfcReaderBinding
import ru.renremex.gorodpay.addtransportcard.domain.nfcreader.NfcReaderStore
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy

internal class NfcReaderViewImpl(
    binding: () -> FragmentNfcReaderBinding,
) : BindingBackView<FragmentNfcReaderBinding, NfcReaderView.Model, NfcReaderStore.Intent>(binding),
    NfcReaderView {

    /**
     * The same intent is emitted for both system back and the toolbar navigation icon.
     */
    override val onBackPressedEvent: NfcReaderStore.Intent.OnBackPressed =
        NfcReaderStore.Intent.OnBackPressed

    /**
     * The init block reads this during construction, so the binding must already be available when
     * this object is created.
     */
    private val viewBinding by unsafeLazy(binding)

    init {
        viewBinding.gpbToolbar.setNavigationOnClickListener { dispatchBackPressed() }
        viewBinding.primaryActionButton.setClickListener { dispatch(NfcReaderStore.Intent.OnPrimaryButtonClicked) }
        viewBinding.secondaryActionButton.setClickListener { dispatch(NfcReaderStore.Intent.OnSecondaryButtonClicked) }
    }

    override fun render(binding: FragmentNfcReaderBinding, model: NfcReaderView.Model) {
        // Setting isVisible to false uses GONE, so the hidden button takes no layout space.
        binding.secondaryActionButton.isVisible = model.isSecondaryButtonVisible
    }
}
