/*
 * Runs the receipt screen. It turns store models into view state and turns user actions into store
 * intents. Construction connects the toolbar back arrow, the save button and the empty-state
 * action to intents, and adds spacing between list rows. Each render call sets progress, content,
 * info message and empty state, then passes the row list to a lazily built recycler that binds
 * delimiter, text and QR rows. Public helpers start share, image-view, link and settings intents,
 * dispatch saving intents and show a permission dialog.
 */
package ru.renremex.gorodpay.receipt.presentation

import android.view.View
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.SimpleDiffUtilItemCallback
import com.dravotra.mvi.backpress.BindingBackView
import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage
import ru.renremex.gorodpay.core.domain.dialogmessage.MessageResult
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.message.MessageService
import ru.renremex.gorodpay.coreui.state.toIsInProgress
import ru.renremex.gorodpay.coreui.utils.contextutils.dp2px
import ru.renremex.gorodpay.coreui.utils.intentutils.actionApplicationSettings
import ru.renremex.gorodpay.coreui.utils.intentutils.actionShareImage
import ru.renremex.gorodpay.coreui.utils.intentutils.actionViewImage
import ru.renremex.gorodpay.coreui.utils.intentutils.actionViewLink
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.coreui.view.decoration.VerticalSpaceItemDecoration
import ru.renremex.gorodpay.receipt.R
import ru.renremex.gorodpay.receipt.databinding.FragmentReceiptBinding
import ru.renremex.gorodpay.receipt.domain.ReceiptStore
import ru.renremex.gorodpay.receipt.presentation.dto.ReceiptItem
import ru.renremex.gorodpay.receipt.presentation.view.ReceiptQrCodeImageItemView
import ru.renremex.gorodpay.receipt.presentation.view.ReceiptTextItemView

/**
 * Spacing between rows, in dp; init converts it to pixels once.
 */
private const val DEFAULT_RECEIPT_ITEM_BOTTOM_PADDING_DP = 24

/**
 * Spacing after the last row, in dp; it is larger than the default row spacing.
 */
private const val RECEIPT_LAST_ITEM_BOTTOM_PADDING_DP = 28

internal class ReceiptViewImpl(
    private val messageService: MessageService,
    binding: () -> FragmentReceiptBinding
) : BindingBackView<FragmentReceiptBinding, ReceiptView.Model, ReceiptStore.Intent>(binding),
    ReceiptView {
    /**
     * Back presses from the system or the toolbar reach the store as this single intent object.
     */
    override val onBackPressedEvent: ReceiptStore.Intent.OnBackPressed =
        ReceiptStore.Intent.OnBackPressed

    /**
     * Calls the binding factory once, on first use, and keeps that binding for the init block and
     * the recycler.
     */
    private val viewBinding by unsafeLazy { binding() }

    /**
     * Built on first use in render; the diff callback lets submitData update only the rows that
     * changed.
     */
    private val recycler by unsafeLazy {
        Recycler.create(viewBinding.receiptRecyclerView, SimpleDiffUtilItemCallback()) {
            row(R.layout.delimiter_item_view)
            row<ReceiptTextItemView, ReceiptItem.TextItem>(R.layout.receipt_text_item_view, { item ->
                if (item.isLink) {
                    setThrottleClickListener { openLink(item.value) }
                }
                populate(item)
            })
            row<ReceiptQrCodeImageItemView, ReceiptItem.QrCodeImageWidget>(R.layout.receipt_qr_code_image_item_view, { item ->
                populate(item)
            })
        }
    }

    init {
        with(viewBinding) {
            receiptToolbar.setNavigationOnClickListener { dispatchBackPressed() }
            // The decoration gets pixel values: the default gap between rows and a larger gap
            // after the last row.
            receiptRecyclerView.addItemDecoration(
                VerticalSpaceItemDecoration(
                    context.dp2px(DEFAULT_RECEIPT_ITEM_BOTTOM_PADDING_DP),
                    context.dp2px(RECEIPT_LAST_ITEM_BOTTOM_PADDING_DP)
                )
            )
            receiptSaveActionButton.setClickListener { dispatch(ReceiptStore.Intent.OnReceiptSaveButtonClicked) }
            // The empty-state action asks the store to load the receipt again.
            receiptEmpty.setAction { dispatch(ReceiptStore.Intent.LoadReceiptInfo) }
        }
    }

    fun openShareImageDialog(imagePath: String) {
        context.actionShareImage(imagePath)
    }

    fun viewImage(imagePath: String) {
        context.actionViewImage(imagePath)
    }

    fun showSaveDialog() {
        dispatch(ReceiptStore.Intent.OnSaveEmitted)
    }

    /**
     * isSharing goes into SaveReceipt and defaults to false, so a plain call requests a save
     * without sharing.
     */
    fun executeReceiptSaving(isSharing: Boolean = false) {
        dispatch(ReceiptStore.Intent.SaveReceipt(isSharing))
    }

    fun showNoWritePermissionDialog() {
        messageService.showDialog(noWritePermissionDialog)
    }

    fun openApplicationSettings() {
        context.actionApplicationSettings()
    }

    /**
     * Because this is a getter, each showing of the permission dialog builds a new dialog and
     * handler.
     */
    private val noWritePermissionDialog
        get() = DialogMessage.Confirm(
            message = ResourceString.Res(R.string.receipt_permission_error_text),
            positiveButton = ResourceString.Res(R.string.receipt_go_to_settings_button),
            negativeButton = ResourceString.Res(R.string.common_ok_uppercase_button),
            onResult = {
                if (it == MessageResult.OK) {
                    // Only an OK result opens the app settings; any other result does nothing
                    // here.
                    openApplicationSettings()
                }
            }
        )

    private fun openLink(link: ResourceString) {
        // The link is held as a ResourceString and is resolved against the current resources
        // before the view intent starts.
        context.actionViewLink(link.getString(context.resources))
    }

    override fun render(binding: FragmentReceiptBinding, model: ReceiptView.Model) {
        with(binding) {
            with(receiptSaveActionButton) {
                // The button shows only its loader while the save action state maps to in
                // progress.
                setOnlyLoaderVisibility(model.saveActionState.toIsInProgress())
            }
            // INVISIBLE keeps the progress and content areas in the layout while hidden, whereas
            // the info message uses GONE and takes no space.
            receiptProgress.visibility = if (model.isNotLoading) View.INVISIBLE else View.VISIBLE
            receiptContentLayout.visibility = if (model.isContentNotVisible) View.INVISIBLE else View.VISIBLE
            receiptInfoMessage.visibility = if (model.isInfoMessageVisible) View.VISIBLE else View.GONE
            with(receiptEmpty) {
                visibility = if (model.isEmptyStateNotVisible) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
                // A null emptyState leaves the empty view with whatever state was set earlier.
                model.emptyState?.let { state -> setState(state) }
            }
            // Rows go through the lazily created recycler, which was built from the binding cached
            // in viewBinding rather than from this parameter.
            recycler.submitData(model.checkItems)
        }
    }
}
