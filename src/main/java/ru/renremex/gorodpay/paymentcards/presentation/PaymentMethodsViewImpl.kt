/*
 * Renders the payment methods screen from a store model and turns user gestures into store
 * intents. The init block wires every listener once: swipe refresh, toolbar navigation and help
 * menu, the subscription button, and the divider decoration on the list. Each render call then
 * maps the Model onto the visibility of the loader, title, list, empty placeholder and
 * subscription block, and submits the methods to a lazily built recycler whose rows dispatch
 * per-item intents. The init block, the recycler and the snackbar helper all share one lazily
 * resolved binding.
 */
package ru.renremex.gorodpay.paymentcards.presentation

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.lansatec.recycler.RowViewHolderCreator
import com.dravotra.mvi.backpress.BindingBackView
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.contextutils.dp2px
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.coreui.utils.viewutils.showSnackBar
import ru.renremex.gorodpay.coreui.view.decoration.GroupItemDecoration
import ru.renremex.gorodpay.paymentcards.R
import ru.renremex.gorodpay.paymentcards.databinding.FragmentPaymentMethodsBinding
import ru.renremex.gorodpay.paymentcards.domain.PaymentMethodsStore
import ru.renremex.gorodpay.paymentcards.presentation.recycler.PaymentMethodItem
import ru.renremex.gorodpay.paymentcards.presentation.recycler.PaymentMethodItemView
import ru.renremex.gorodpay.paymentcards.presentation.recycler.PaymentMethodsDiffUtilCallback

class PaymentMethodsViewImpl(
    binding: () -> FragmentPaymentMethodsBinding,
) : BindingBackView<FragmentPaymentMethodsBinding, PaymentMethodsView.Model, PaymentMethodsStore.Intent>(
    binding
),
    PaymentMethodsView {

    /**
     * Resolved on first access, which is the init block below, so the binding factory must already
     * return a usable binding when this object is constructed.
     */
    private val viewBinding: FragmentPaymentMethodsBinding by unsafeLazy { binding() }

    override val onBackPressedEvent = PaymentMethodsStore.Intent.OnBackPressed

    init {
        with(viewBinding.swipeRefreshLayout) {
            setColorSchemeResources(R.color.gpb_text_accent)
            setOnRefreshListener {
                // The spinner is not cleared here; it stays on until a later model arrives with
                // isRefreshing false.
                dispatch(PaymentMethodsStore.Intent.OnRefresh(true))
            }
        }
        with(viewBinding.paymentToolbar) {
            setNavigationOnClickListener {
                dispatchBackPressed()
            }
            // Always returns false, so the menu click is reported as unconsumed; only help_action
            // dispatches an intent.
            setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.help_action) {
                    dispatch(PaymentMethodsStore.Intent.OnToolbarInfoClicked)
                }
                false
            }
        }
        with(viewBinding.subscriptionButton) {
            setThrottleClickListener {
                dispatch(PaymentMethodsStore.Intent.OnSubscriptionButtonClicked)
            }
        }
        // Offsets are given in dp and converted to pixels, e.g. on a density of 2 the start inset
        // of 72 becomes 144 px and the vertical offset of 2 becomes 4 px.
        viewBinding.paymentMethodsRecycler.addItemDecoration(GroupItemDecoration(
            offset = context.dp2px(DIVIDER_VERTICAL_OFFSET),
            startOffset = context.dp2px(DIVIDER_START_OFFSET),
            endOffset = context.dp2px(DIVIDER_END_OFFSET),
            dividerColor = context.getColor(R.color.gpb_elements_four)
        ))
    }

    /**
     * Needed for the cast of the diff callback to ItemCallback of BaseListItem, which cannot be
     * checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private val methodsRecycler by unsafeLazy {
        Recycler(
            viewBinding.paymentMethodsRecycler,
            RecyclerConfig().apply {
                row(object : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(R.layout.item_payment_method) {
                    override fun populate(view: View, item: BaseListItem, listener: BaseViewHolderActionListener?) {
                        val methodItem = item as PaymentMethodItem
                        with(view as PaymentMethodItemView) {
                            // Listeners are rebound on each populate, so a recycled view always
                            // dispatches the id of the item it currently shows.
                            setOnDeleteActionClicked {
                                dispatch(PaymentMethodsStore.Intent.OnDeleteMethodPressed(methodItem.id))
                            }
                            setOnGazpomPayClicked {
                                // Only the Gazprom Pay item reacts to this click
                                if (methodItem.id == "gpb_payment_id") {
                                    dispatch(PaymentMethodsStore.Intent.OnGazpromPayButtonClicked)
                                }
                            }

                            populate(methodItem)
                        }
                    }

                    // These hooks do nothing, so any change to a row is shown only through a full
                    // populate.
                    override fun clearItem(view: View) {
                    }

                    override fun focusItem(view: View) {
                    }

                    override fun populatePayload(view: View, item: BaseListItem, payload: Any) {
                    }
                })
            }.rows,
            PaymentMethodsDiffUtilCallback() as DiffUtil.ItemCallback<BaseListItem>,
            null
        )
    }

    override fun render(binding: FragmentPaymentMethodsBinding, model: PaymentMethodsView.Model) {
        binding.swipeRefreshLayout.isRefreshing = model.isRefreshing
        binding.paymentLoader.isVisible = model.isLoading
        binding.paymentTitle.isVisible = !model.isLoading
        // The list and the placeholder are mutually exclusive, and loading hides both together
        // with the title.
        binding.paymentMethodsRecycler.isVisible = !model.isLoading && model.emptyStatePlaceholder == null
        binding.paymentEmpty.isVisible = model.emptyStatePlaceholder != null && !model.isLoading
        // A null placeholder skips setState, so the hidden empty view keeps whatever state it
        // showed before.
        model.emptyStatePlaceholder?.let(binding.paymentEmpty::setState)
        binding.subscriptionButton.apply {
            isVisible = model.isSubscriptionButtonVisible && !model.isLoading
            // Texts are refreshed even when the button is hidden.
            binding.subscriptionTitle.text = model.subscriptionTitle.getString(context)
            binding.subscriptionSubtitle.text = model.subscriptionSubtitle.getString(context)
        }
        // The full list is resubmitted on every render; unchanged rows are filtered by the diff
        // callback.
        methodsRecycler.submitData(model.methods)
    }

    /**
     * Reads viewBinding instead of a render argument, so it can be called at any time outside
     * render.
     */
    internal fun showDeleteSnackBar() {
        viewBinding.root.showSnackBar(
            R.string.payment_methods_delete_result_text,
            R.drawable.ic_info_inverse_16,
            bottomMargin = SNACK_BAR_MARGIN,
            iconColor = R.color.gpb_text_static_white
        )
    }
}

/**
 * Divider offsets in dp, converted with dp2px in init.
 */
private const val DIVIDER_VERTICAL_OFFSET = 2
private const val DIVIDER_START_OFFSET = 72
private const val DIVIDER_END_OFFSET = 16

/**
 * Passed as startMargin to showSnackBar in showDeleteSnackBar.
 */
private const val SNACK_BAR_MARGIN = 56
