/*
 * Builds the card actions screen entirely from the initial model at construction: it sets the
 * title, adds a divider decoration and fills a recycler with one row per action. Clicking a row
 * dispatches ActionClicked with that row's action key, and the toolbar navigation button
 * dispatches the back-press intent. Later model updates change nothing on screen.
 */
package ru.renremex.gorodpay.cards.presentation.cardsactionscreen

import androidx.core.content.ContextCompat

import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.lansatec.recycler.SimpleDiffUtilItemCallback
import com.dravotra.mvi.backpress.BindingBackView

import ru.renremex.gorodpay.cards.R
import ru.renremex.gorodpay.cards.databinding.FragmentCardsActionsBinding
import ru.renremex.gorodpay.cards.domain.cardsactionscreen.CardsActionsScreenModel
import ru.renremex.gorodpay.cards.domain.cardsactionscreen.CardsActionsScreenStore
import ru.renremex.gorodpay.cards.presentation.cardsactionscreen.view.CardsActionItem
import ru.renremex.gorodpay.cards.presentation.cardsactionscreen.view.CardsActionItemView
import ru.renremex.gorodpay.cards.presentation.cardsactionscreen.view.toActionItem
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.contextutils.dp2px
import ru.renremex.gorodpay.coreui.view.decoration.GroupItemDecoration

/**
 * Divider spacing in dp, converted to pixels with dp2px when the decoration is built in init.
 */
private const val DIVIDER_VERTICAL_OFFSET = 2
private const val DIVIDER_START_OFFSET = 68
private const val DIVIDER_END_OFFSET = 16

class CardsActionsScreenViewImpl(
    initialModel: CardsActionsScreenModel,
    binding: () -> FragmentCardsActionsBinding,
) : BindingBackView<FragmentCardsActionsBinding, CardsActionsScreenView.Model, CardsActionsScreenStore.Intent>(binding),
    CardsActionsScreenView {

    override val onBackPressedEvent: CardsActionsScreenStore.Intent.OnBackPressed =
        CardsActionsScreenStore.Intent.OnBackPressed

    private val viewBinding by unsafeLazy(binding)

    /**
     * Built lazily on first use, which is the submitData call in init; each CardsActionItem row
     * gets its click listener before populate fills it.
     */
    private val actionsRecycler by unsafeLazy {
        Recycler(
            viewBinding.actionsRecyclerView,
            RecyclerConfig().apply {
                row<CardsActionItemView, CardsActionItem>(R.layout.cards_action_item, { item ->
                    setOnClickListener {
                        dispatch(CardsActionsScreenStore.Intent.ActionClicked(item.actionKey))
                    }
                    populate(item)
                })
            }.rows,
            SimpleDiffUtilItemCallback(),
            null,
        )
    }

    /**
     * Model is a data object with no fields, so there is nothing to render; all content comes from
     * initialModel in init.
     */
    override fun render(binding: FragmentCardsActionsBinding, model: CardsActionsScreenView.Model) {}

    init {
        viewBinding.actionsToolbar.setNavigationOnClickListener { dispatchBackPressed() }
        viewBinding.actionsTitle.text = initialModel.title.getString(context)

        viewBinding.actionsRecyclerView.addItemDecoration(
            GroupItemDecoration(
                offset = context.dp2px(DIVIDER_VERTICAL_OFFSET),
                startOffset = context.dp2px(DIVIDER_START_OFFSET),
                endOffset = context.dp2px(DIVIDER_END_OFFSET),
                dividerColor = ContextCompat.getColor(context, R.color.gpb_background_primary_grey),
            ),
        )

        // The list is submitted only once, so this view never refreshes the actions afterwards.
        actionsRecycler.submitData(initialModel.actions.map { it.toActionItem() })
    }
}
