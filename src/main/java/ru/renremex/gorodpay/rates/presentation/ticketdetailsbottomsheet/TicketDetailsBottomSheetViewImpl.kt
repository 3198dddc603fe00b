/*
 * Renders the ticket details bottom sheet from a TicketDetailsBottomSheetView.Model and turns user
 * taps into TicketDetailsBottomSheetStore intents. The constructor wires the toolbar, receipt
 * button, error view and list decoration once. After that, render sets visibility, texts, the
 * status label and the info list on every model. The loading flag and error state together decide
 * whether the loader, the content or the error view is shown. The product status picks the label
 * text and colour and the activation help text.
 */
package ru.renremex.gorodpay.rates.presentation.ticketdetailsbottomsheet

import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil

import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.lansatec.recycler.RowViewHolderCreator
import com.lansatec.recycler.SimpleDiffUtilItemCallback
import com.dravotra.mvi.binding.BindingView

import kotlin.Pair

import ru.renremex.gorodpay.core.domain.model.ratesmodel.ProductStatus
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.contextutils.dp2px as contextDp2px
import ru.renremex.gorodpay.coreui.utils.intutils.dp2px as intDp2px
import ru.renremex.gorodpay.coreui.utils.viewutils.updateMargins
import ru.renremex.gorodpay.coreui.view.label.TextLabelView
import ru.renremex.gorodpay.rates.R
import ru.renremex.gorodpay.rates.databinding.FragmentTicketDetailsBottomsheetBinding
import ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet.TicketDetailsBottomSheetStore
import ru.renremex.gorodpay.rates.presentation.ticketdetailsbottomsheet.view.TicketInfoItem
import ru.renremex.gorodpay.rates.presentation.ticketdetailsbottomsheet.view.TicketInfoItemView
import ru.renremex.gorodpay.rates.presentation.ticketdetailsbottomsheet.view.VerticalSpaceDividedItemDecoration

/**
 * Vertical space between info rows, converted to pixels through the context in init.
 */
private const val INFO_ITEMS_PADDING_DP = 24

/**
 * The fragment is kept only so the toolbar's navigation button can dismiss it; the binding factory
 * is called once, when viewBinding is assigned.
 */
internal class TicketDetailsBottomSheetViewImpl(
    fragment: TicketDetailsBottomSheetFragment,
    binding: () -> FragmentTicketDetailsBottomsheetBinding
) : BindingView<FragmentTicketDetailsBottomsheetBinding,
        TicketDetailsBottomSheetView.Model,
        TicketDetailsBottomSheetStore.Intent>(binding), TicketDetailsBottomSheetView {

    /**
     * Built on first access, which happens in render, so viewBinding is already assigned by then.
     */
    private val ticketRecycler: Recycler by unsafeLazy {
        val callback: DiffUtil.ItemCallback<BaseListItem> = SimpleDiffUtilItemCallback()
        val config = RecyclerConfig()
        // Each info row is a TicketInfoItemView bound to a TicketInfoItem
        config.row(object : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(R.layout.ticket_info_item) {
            // Both casts are unchecked, so every submitted item must be a TicketInfoItem and the
            // row layout root must be a TicketInfoItemView, or this throws.
            override fun populate(view: View, item: BaseListItem, listener: BaseViewHolderActionListener?) {
                (view as TicketInfoItemView).populate(item as TicketInfoItem)
            }

            // These callbacks leave the row untouched, so a row changes only through a full
            // populate.
            override fun clearItem(view: View) {
            }

            override fun focusItem(view: View) {
            }

            override fun populatePayload(view: View, item: BaseListItem, payload: Any) {
            }
        })
        Recycler(
            viewBinding.ticketDetailsBottomSheetDescriptionRecycler,
            config.rows,
            callback,
            null
        )
    }

    override fun render(
        binding: FragmentTicketDetailsBottomsheetBinding,
        model: TicketDetailsBottomSheetView.Model
    ) {
        // Items are submitted on every render, even while the list is hidden by loading or an
        // error.
        ticketRecycler.submitData(model.ticketInfoItems)
        binding.ticketDetailsBottomSheetDescriptionLoader.apply {
            isVisible = model.isLoading
        }
        // The content views share one rule: visible only when not loading and with no error. For
        // example, isLoading=false with errorState=null shows them, while isLoading=true hides
        // them and shows the loader.
        binding.ticketDetailsBottomSheetDescriptionRecycler.apply {
            isVisible = model.isLoading.not() && model.errorState == null
        }
        binding.ticketDetailsBottomSheetReceiptActionButton.apply {
            isVisible = model.isLoading.not() && model.errorState == null
        }
        binding.ticketDetailsBottomSheetSubtitle.apply {
            isVisible = model.isLoading.not() && model.errorState == null
        }
        binding.ticketDetailsBottomSheetCardImg.apply {
            isVisible = model.isLoading.not() && model.errorState == null
        }
        binding.ticketDetailsBottomSheetTitle.apply {
            // When ticketName is null the title is hidden and its previous text is left unchanged.
            isVisible = model.ticketName != null
            model.ticketName?.let {
                text = it
            }
        }
        binding.ticketDetailsBottomSheetActivationMethodText.apply {
            isVisible = model.isActivationTextVisible
            // populate receives null for every status except NOT_ACTIVATED.
            populate(toNotificationText(model.status))
        }
        binding.ticketDetailsBottomSheetLabel.apply {
            isVisible = model.isLabelVisible
            populateByProductStatus(model.status)
            // Shift the title down when the status label is shown above it
            if (isVisible) {
                // The margin is only ever set here, never reset when the label is hidden.
                binding.ticketDetailsBottomSheetTitle.updateMargins(topPx = 12.intDp2px())
            }
        }
        binding.ticketDetailsBottomSheetReceiptActionButton.setState(model.receiptButtonState)
        binding.ticketDetailsBottomSheetEmpty.apply {
            val errorState = model.errorState
            // setState runs only for a non-null error, and visibility uses the same check, so the
            // error view appears exactly when errorState is set.
            if (errorState != null) {
                setState(errorState)
            }
            isVisible = model.errorState != null
        }
    }

    /**
     * Property initializers and init blocks run in declaration order, so this must stay above the
     * init block that reads it.
     */
    private val viewBinding = binding()

    private fun TextLabelView.populateByProductStatus(status: ProductStatus) {
        val resAndColor = toLabelTextAndColor(status)
        populate(resAndColor.first, resAndColor.second)
    }

    /**
     * Returns a text resource and a colour resource id. Statuses other than NOT_ACTIVATED and
     * IN_PROCESS give null for both.
     */
    private fun toLabelTextAndColor(status: ProductStatus): Pair<ResourceString.Res?, Int?> {
        return when (status) {
            ProductStatus.NOT_ACTIVATED -> {
                ResourceString.Res(R.string.ticket_details_status_not_active) to R.color.gpb_text_error_code
            }
            ProductStatus.IN_PROCESS -> {
                ResourceString.Res(R.string.ticket_details_status_in_process) to R.color.gpb_text_attention
            }
            else -> {
                null to null
            }
        }
    }

    /**
     * Only NOT_ACTIVATED gets the activation help text; every other status yields null.
     */
    private fun toNotificationText(status: ProductStatus): ResourceString.Res? {
        return when (status) {
            ProductStatus.NOT_ACTIVATED -> ResourceString.Res(R.string.ticket_details_activation_method_help_text)
            else -> null
        }
    }

    /**
     * Listeners and the fixed button text are set once here, and render only changes state and
     * visibility afterwards.
     */
    init {
        viewBinding.ticketDetailsBottomSheetToolbar.apply {
            setNavigationOnClickListener { fragment.dismiss() }
            setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.help_action) {
                    dispatch(TicketDetailsBottomSheetStore.Intent.OnTicketDetailsInfoClicked)
                }
                // Returning false reports the menu click as not consumed, even after the help
                // intent is dispatched.
                return@setOnMenuItemClickListener false
            }
        }
        viewBinding.ticketDetailsBottomSheetReceiptActionButton.apply {
            setOnClickAction {
                dispatch(TicketDetailsBottomSheetStore.Intent.OnTicketReceiptButtonClicked)
            }
            setText(this@TicketDetailsBottomSheetViewImpl.context.getString(R.string.ticket_details_get_receipt_button))
        }

        viewBinding.ticketDetailsBottomSheetEmpty.apply {
            // The error view's action asks the store to load the ticket details again.
            setAction {
                dispatch(TicketDetailsBottomSheetStore.Intent.RetryLoadTicketDetails)
            }
        }
        // Each info row is separated by the divider drawable and the spacing from
        // INFO_ITEMS_PADDING_DP.
        viewBinding.ticketDetailsBottomSheetDescriptionRecycler.addItemDecoration(
            VerticalSpaceDividedItemDecoration(
                divider = ContextCompat.getDrawable(
                    context,
                    R.drawable.divider_ticket_info_item
                ),
                verticalOffset = context.contextDp2px(INFO_ITEMS_PADDING_DP)
            )
        )
    }
}
