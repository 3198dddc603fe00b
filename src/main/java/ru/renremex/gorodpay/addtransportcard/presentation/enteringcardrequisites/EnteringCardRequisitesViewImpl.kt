/*
 * Displays the screen for typing a transport card number and turns user actions into store
 * intents. The constructor wires the toolbar, the action button and the loading placeholder once,
 * and render then switches visibility and texts from each model. The owner installs the input mask
 * through setMaskWatcher and may prefill the field through setInitialCardNumber, so card number
 * edits reach the store as OnCardNumberChanged intents.
 */
package ru.renremex.gorodpay.addtransportcard.presentation.enteringcardrequisites

import androidx.core.view.isVisible
import com.dravotra.mvi.backpress.BindingBackView
import ru.renremex.gorodpay.addtransportcard.R
import ru.renremex.gorodpay.addtransportcard.databinding.FragmentEnteringCardRequisitesBinding
import ru.renremex.gorodpay.addtransportcard.domain.enteringcardrequisites.EnteringCardRequisitesStore
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.EnteringRequisitesScreenType
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.viewutils.hideKeyboard
import ru.renremex.gorodpay.coreui.view.fullscreenview.GpbFullScreenMessageModel
import ru.renremex.gorodpay.coreui.view.listener.addMaskedWatcher

class EnteringCardRequisitesViewImpl(
    fragment: EnteringCardRequisitesFragment,
    binding: () -> FragmentEnteringCardRequisitesBinding
) : BindingBackView<FragmentEnteringCardRequisitesBinding, EnteringCardRequisitesView.Model, EnteringCardRequisitesStore.Intent>(binding),
    EnteringCardRequisitesView {

    /**
     * Resolved from the binding provider on first access, which happens in init, so the binding
     * must already exist when this view is constructed.
     */
    private val viewBinding by unsafeLazy(binding)

    /**
     * Intent the base view's back handling sends; the toolbar's navigation icon goes through the
     * same dispatchBackPressed path.
     */
    override val onBackPressedEvent = EnteringCardRequisitesStore.Intent.OnBackPressed

    init {
        viewBinding.apply {
            toolbar.setNavigationOnClickListener {
                dispatchBackPressed()
            }
            actionButton.apply {
                prepareButtons(ResourceString.Res(R.string.common_add_button)) {
                    // The keyboard is hidden before the intent is dispatched, so it does not stay
                    // open over whatever the store shows next.
                    viewBinding.actionButton.hideKeyboard()
                    dispatch(EnteringCardRequisitesStore.Intent.OnActionButtonClicked)
                }
                // Bound to the fragment's view lifecycle owner, so the keyboard listener follows
                // the view's lifetime rather than the fragment's.
                setKeyboardStateListener(fragment.viewLifecycleOwner, viewBinding.root)
            }
            loadingGroup.setModel(
                GpbFullScreenMessageModel(
                    iconRes = R.drawable.ic_loading_state_gpb,
                    title = ResourceString.Res(R.string.common_loading_title),
                    subtitle = ResourceString.Res(R.string.add_nfc_loading_subtitle)
                )
            )
        }
    }

    /**
     * DEFAULT swaps the form and the loading group on isLoading; for example, isLoading = true
     * shows loadingGroup and hides the form, button and input. REGISTER_LOADING only shows the
     * loading group.
     */
    override fun render(binding: FragmentEnteringCardRequisitesBinding, model: EnteringCardRequisitesView.Model) {
        with(binding) {
            when (model.screenType) {
                EnteringRequisitesScreenType.DEFAULT -> {
                    enteringRequisitesGroup.isVisible = model.isLoading.not()
                    loadingGroup.isVisible = model.isLoading
                    actionButton.isVisible = model.isLoading.not()
                    cardNumberInputLayout.isVisible = model.isLoading.not()
                    title.setText(model.title.getString(context))
                    actionButton.setState(model.actionButtonState)
                    // A null inputFieldError sets error to null, clearing any message shown by an
                    // earlier model.
                    cardNumberInputLayout.error = model.inputFieldError?.getString(context.resources)
                }

                EnteringRequisitesScreenType.REGISTER_LOADING -> {
                    enteringRequisitesGroup.isVisible = false
                    loadingGroup.isVisible = true
                }
            }
        }
    }

    /**
     * The list must not be empty, because its first entry is passed as the mask and first() throws
     * on an empty list. The whole list is passed as the primary formats, and each formatted change
     * is dispatched as OnCardNumberChanged.
     */
    fun setMaskWatcher(masks: List<String>) {
        viewBinding.cardNumberInputEditText.addMaskedWatcher(
            format = masks.first(),
            additionalFormats = masks,
            { text, _ ->
                dispatch(EnteringCardRequisitesStore.Intent.OnCardNumberChanged(text))
            },
            null
        )
    }

    fun setInitialCardNumber(cardNumber: String) {
        viewBinding.cardNumberInputEditText.setText(cardNumber)
    }
}
