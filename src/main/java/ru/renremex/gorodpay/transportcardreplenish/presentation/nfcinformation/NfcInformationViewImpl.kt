/*
 * Renders the NFC information screen and turns toolbar navigation, the continue button and system
 * back into store intents. The init block wires the listeners once on the lazily obtained binding.
 * render then fills the title, image and description from the state's information. A single
 * description element is shown as plain text, while any other count is handed to
 * setNumberedListText.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.nfcinformation

import com.dravotra.mvi.backpress.BindingBackView

import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.intutils.dp2px
import ru.renremex.gorodpay.coreui.view.spannable.setNumberedListText
import ru.renremex.gorodpay.transportcardreplenish.databinding.FragmentNfcInformationBinding
import ru.renremex.gorodpay.transportcardreplenish.domain.nfcinformation.NfcInformationStore

class NfcInformationViewImpl(binding: () -> FragmentNfcInformationBinding) :
    BindingBackView<FragmentNfcInformationBinding, NfcInformationStore.State, NfcInformationStore.Intent>(binding),
    NfcInformationView {

    /**
     * Resolved from the binding provider on first access, which happens in init when the listeners
     * are attached.
     */
    private val viewBinding by binding.unsafeLazy()

    init {
        with(viewBinding) {
            // Toolbar navigation sends the same OnBackPressed intent as onBackPressedEvent, so the
            // store handles both back routes alike.
            toolbar.setNavigationOnClickListener {
                dispatch(NfcInformationStore.Intent.OnBackPressed)
            }
            continueButton.setClickListener {
                dispatch(NfcInformationStore.Intent.OnContinueClicked)
            }
        }
    }

    override fun render(binding: FragmentNfcInformationBinding, model: NfcInformationStore.State) {
        val information = model.information
        binding.apply {
            title.text = information.title.getString(context)
            image.setImageResource(information.imageRes)
            // With exactly one element, the text is set as is and the numbered layout is not used.
            // With zero, two or more elements, the strings go to setNumberedListText along with 24
            // dp converted to pixels.
            if (information.descriptionElements.size == 1) {
                description.text =
                    information.descriptionElements[0].getString(
                        context
                    )
            } else {
                description.setNumberedListText(
                    information.descriptionElements.map { it.getString(context) }, 24.dp2px()
                )
            }
        }
    }

    /**
     * This is the intent dispatched when the base view reports a system back press, and it matches
     * the toolbar's navigation action.
     */
    override val onBackPressedEvent = NfcInformationStore.Intent.OnBackPressed
}
