/*
 * Renders the loader's visibility and content into the fragment's binding, and sends the store a
 * back intent from the toolbar or back press.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartanfcreader

import androidx.core.view.isVisible
import com.dravotra.mvi.backpress.BindingBackView
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.transportcardreplenish.databinding.FragmentEcartaNfcReaderBinding
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader.EcartaNfcReaderStore

class EcartaNfcReaderViewImpl(binding: () -> FragmentEcartaNfcReaderBinding) :
    BindingBackView<FragmentEcartaNfcReaderBinding, EcartaNfcReaderView.Model, EcartaNfcReaderStore.Intent>(binding),
    EcartaNfcReaderView {

    /**
     * binding() is first called by the init block, so the fragment's view must exist when this
     * object is constructed.
     */
    private val viewBinding by unsafeLazy { binding() }

    override val onBackPressedEvent = EcartaNfcReaderStore.Intent.OnBackPressed

    init {
        // The toolbar's navigation button is handled the same way as a back press.
        viewBinding.toolbar.setNavigationOnClickListener { dispatchBackPressed() }
    }

    override fun render(binding: FragmentEcartaNfcReaderBinding, model: EcartaNfcReaderView.Model) = with(binding) {
        // The model is set even when the loader is hidden, so it shows current content once it
        // becomes visible.
        loaderContainer.isVisible = model.loaderVisible
        loaderContainer.setModel(model.loaderModel)
        Unit
    }
}
