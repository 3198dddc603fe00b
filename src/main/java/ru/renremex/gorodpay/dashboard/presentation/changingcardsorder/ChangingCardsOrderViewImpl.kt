/*
 * Shows a draggable list of cards for reordering, with a save button and a loading overlay. Drags
 * are handled by an ItemTouchHelper whose callback emits move events. A coroutine tied to the
 * fragment's view lifecycle forwards these events to the store as OnCardMoved intents. The store's
 * model comes back through render, which refreshes the list, the button state and the loader.
 */
package ru.renremex.gorodpay.dashboard.presentation.changingcardsorder

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ItemTouchHelper
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.dravotra.mvi.backpress.BindingBackView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.contextutils.dp2px
import ru.renremex.gorodpay.coreui.utils.viewutils.showSnackBar
import ru.renremex.gorodpay.coreui.view.button.GbpButtonItem
import ru.renremex.gorodpay.coreui.view.decoration.VerticalSpaceItemDecoration
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.databinding.FragmentChangingCardsOrderBinding
import ru.renremex.gorodpay.dashboard.domain.changingcardsorder.ChangingCardsOrderStore
import ru.renremex.gorodpay.dashboard.presentation.changingcardsorder.recycler.ChangeOrderDiffUtil
import ru.renremex.gorodpay.dashboard.presentation.changingcardsorder.recycler.ChangeableOrderCardsViewHolderCreator
import ru.renremex.gorodpay.dashboard.presentation.changingcardsorder.recycler.DraggableTouchHelperCallback

/**
 * Gap between cards in dp, converted to pixels before being given to the item decoration.
 */
private const val CARDS_SPACING_DP = 12
/**
 * Passed as is as the snack bar's horizontal padding, with no dp conversion.
 */
private const val SNACK_BAR_MARGIN = 54

internal class ChangingCardsOrderViewImpl(
    fragment: Fragment,
    binding: () -> FragmentChangingCardsOrderBinding,
) : BindingBackView<FragmentChangingCardsOrderBinding, ChangingCardsOrderView.Model, ChangingCardsOrderStore.Intent>(binding),
    ChangingCardsOrderView {

    override val onBackPressedEvent = ChangingCardsOrderStore.Intent.OnBackPressed
    private val viewBinding: FragmentChangingCardsOrderBinding by unsafeLazy(binding)

    /**
     * Emits the move events collected in startListenMoveEvent and drives the ItemTouchHelper
     * below.
     */
    internal val touchHelperCallback by lazy { DraggableTouchHelperCallback() }
    private val itemTouchHelper by lazy { ItemTouchHelper(touchHelperCallback) }
    /**
     * The view holder creator receives the same ItemTouchHelper that init attaches to this list.
     * ChangeOrderDiffUtil compares old and new items on each submitData.
     */
    private val cardsRecycler by lazy {
        Recycler(
            viewBinding.cardsRecycler,
            RecyclerConfig().apply {
                row(ChangeableOrderCardsViewHolderCreator(itemTouchHelper))
            }.rows,
            ChangeOrderDiffUtil(),
            null,
        )
    }

    init {
        with(viewBinding) {
            cardsRecycler.addItemDecoration(VerticalSpaceItemDecoration(context.dp2px(CARDS_SPACING_DP)))

            changingOrderToolbar.setNavigationOnClickListener { dispatchBackPressed() }
            readyButton.setClickListener { dispatch(ChangingCardsOrderStore.Intent.OnReadyClicked) }
            readyButton.setText(readyButton.context.getString(R.string.common_save_button))

            // Without this attachment the callback never sees drags, so no move events are
            // emitted.
            itemTouchHelper.attachToRecyclerView(cardsRecycler)
        }

        // Runs during construction and reads viewLifecycleOwner, so the fragment's view must
        // already exist.
        startListenMoveEvent(fragment)
    }

    // Forwards drag-and-drop moves to the store while the view is resumed
    private fun startListenMoveEvent(fragment: Fragment): Job =
        with(fragment.viewLifecycleOwner) {
            lifecycleScope.launch {
                // Collection stops whenever the view falls below RESUMED and restarts on resume,
                // so moves are dispatched only while resumed.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    touchHelperCallback.moveEventFlow.collect { event ->
                        event?.let {
                            dispatch(ChangingCardsOrderStore.Intent.OnCardMoved(event.oldPosition, event.newPosition))
                        }
                    }
                }
            }
        }

    override fun render(binding: FragmentChangingCardsOrderBinding, model: ChangingCardsOrderView.Model) {
        // The whole card list is submitted on each render, and the diff decides which rows change.
        cardsRecycler.submitData(model.cards)
        // The button label is set again here, with its state taken from the model.
        viewBinding.readyButton.fill(
            GbpButtonItem(
                text = context.getString(R.string.common_save_button),
                isEnabled = model.readyButtonState,
            ),
        )

        with(model) {
            viewBinding.changingOrderLoaderLayout.isVisible = isLoading
        }
    }

    /**
     * Called directly rather than from the model, so showing it leaves no trace in the rendered
     * state.
     */
    fun showErrorSnackBar() {
        viewBinding.screenLayout.showSnackBar(
            title = R.string.changing_cards_order_snackbar_message,
            icon = R.drawable.ic_snackbar_error,
            background = R.drawable.background_error_rounded_10,
            textColor = R.color.gpb_text_static_white,
            iconColor = R.color.gpb_text_static_white,
            bottomMargin = SNACK_BAR_MARGIN,
        )
    }
}
