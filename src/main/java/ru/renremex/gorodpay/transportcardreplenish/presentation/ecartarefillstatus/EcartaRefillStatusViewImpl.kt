/*
 * Shows the refill status of a transport card and turns the user's taps into store intents. The
 * init block sets the fixed warning texts once. It also wires the toolbar navigation, both menu
 * items and the action button to dispatch. After that, render only shows or hides sections and
 * fills in amounts and the button text for each new model. The back press is handled through
 * onBackPressedEvent and dispatchBackPressed, provided by BindingBackView.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartarefillstatus

import androidx.core.view.isVisible
import com.dravotra.mvi.backpress.BindingBackView
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.transportcardreplenish.R
import ru.renremex.gorodpay.transportcardreplenish.databinding.FragmentEcartaRefillStatusBinding
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartarefillstatus.EcartaRefillStatusStore

internal class EcartaRefillStatusViewImpl(
    binding: () -> FragmentEcartaRefillStatusBinding
) : BindingBackView<FragmentEcartaRefillStatusBinding, EcartaRefillStatusView.Model, EcartaRefillStatusStore.Intent>(binding),
    EcartaRefillStatusView {

    /**
     * Built on first access from the same factory given to the base class, so init can set up the
     * views before any render call.
     */
    private val viewBinding by unsafeLazy(binding)

    override val onBackPressedEvent = EcartaRefillStatusStore.Intent.OnBackPressed

    /**
     * Each optional row follows its value: when reserveAmount is set and unwrittenAmount is null,
     * only the reserve row shows, and the unwritten text is set to null.
     */
    override fun render(binding: FragmentEcartaRefillStatusBinding, model: EcartaRefillStatusView.Model) {
        with(binding) {
            cardInfo.populate(model.cardInfo)
            reserve.root.isVisible = model.reserveAmount != null
            reserve.amount.text = model.reserveAmount?.spacedCurrencyValueString
            unwritten.root.isVisible = model.unwrittenAmount != null
            unwritten.amount.text = model.unwrittenAmount?.spacedCurrencyValueString
            blocked.root.isVisible = model.isBlocked
            // The button text is resolved against the current context on every render, so the
            // model can change it between states.
            actionButton.setText(model.actionButtonText.getString(context))
        }
    }

    init {
        with(viewBinding) {
            // The unwritten warning shows only a message and an icon. The blocked warning sets a
            // title and message but keeps the icon from the layout.
            unwritten.warning.title.isVisible = false
            unwritten.warning.message.setText(R.string.ecarta_refill_status_unwritten_message)
            unwritten.warning.icon.setImageResource(R.drawable.ic_state_attention_gpb_40)
            blocked.warning.title.setText(R.string.ecarta_refill_status_blocked_title)
            blocked.warning.message.setText(R.string.ecarta_refill_status_blocked_message)
            toolbar.setNavigationOnClickListener {
                dispatchBackPressed()
            }
            // Each item id is checked on its own, and ids other than these two dispatch nothing.
            // Returning false reports every click as not consumed.
            toolbar.setOnMenuItemClickListener {
                if (it.itemId == R.id.view_action_info) {
                    dispatch(EcartaRefillStatusStore.Intent.OnToolbarCardInfoClicked)
                }
                if (it.itemId == R.id.view_action_settings) {
                    dispatch(EcartaRefillStatusStore.Intent.OnToolbarActionClicked)
                }
                false
            }
            actionButton.setClickListener {
                dispatch(EcartaRefillStatusStore.Intent.OnActionButtonClicked)
            }
        }
    }
}
