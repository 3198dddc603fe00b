/*
 * Shows tariffs as a list of selectable rows in a bottom sheet and turns taps into store intents.
 * `render` maps each tariff in the state to a row item that carries its list index, and the
 * recycler diffs and displays them. Tapping a row sends that index, and both the close icon and a
 * back press send `OnBackPressed`.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.choosingreplenishtypebottomsheet

import com.lansatec.recycler.Recycler
import com.lansatec.recycler.SimpleDiffUtilItemCallback
import com.dravotra.mvi.backpress.BindingBackView
import ru.renremex.gorodpay.cards.domain.transportcards.Tariff
import ru.renremex.gorodpay.cards.domain.transportcards.getName
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.transportcardreplenish.R
import ru.renremex.gorodpay.transportcardreplenish.databinding.FragmentChoosingReplenishTypeBottomSheetBinding
import ru.renremex.gorodpay.transportcardreplenish.domain.choosingreplenishtypebottomsheet.ChoosingReplenishTypeBottomSheetStore
import ru.renremex.gorodpay.transportcardreplenish.domain.choosingreplenishtypebottomsheet.ChoosingReplenishTypeBottomSheetStore.Intent
import ru.renremex.gorodpay.transportcardreplenish.domain.choosingreplenishtypebottomsheet.ChoosingReplenishTypeBottomSheetStore.State
import ru.renremex.gorodpay.transportcardreplenish.presentation.view.ReplenishmentTypeItem
import ru.renremex.gorodpay.transportcardreplenish.presentation.view.ReplenishmentTypeItemView

internal class ChoosingReplenishTypeBottomSheetViewImpl(
    binding: () -> FragmentChoosingReplenishTypeBottomSheetBinding,
) : BindingBackView<
    FragmentChoosingReplenishTypeBottomSheetBinding,
    State,
    Intent>(binding), ChoosingReplenishTypeBottomSheetView {

    /**
     * Back press and the close icon send the same intent, so the store handles both exits in one
     * place.
     */
    override val onBackPressedEvent: Intent = Intent.OnBackPressed

    private val viewBinding by unsafeLazy(binding)

    init {
        viewBinding.closeIcon.setThrottleClickListener { dispatch(Intent.OnBackPressed) }
    }

    /**
     * Built on first use, which happens in the first `render` call rather than at construction.
     */
    private val tariffRecycler by lazy {
        Recycler.create(viewBinding.tariffRecyclerView, diffUtilCallback = SimpleDiffUtilItemCallback()) {
            row<ReplenishmentTypeItemView, ReplenishmentTypeItem<*>>(R.layout.item_replenishment_type, populateAction = { item ->
                // The item's data holds the tariff's position in the list
                setOnClickListener {
                    // The cast holds because `toItem` always stores an `Int` index; an item
                    // carrying other data would throw here.
                    dispatch(Intent.OnTariffItemClicked((item.data as Int)))
                }
                populate(item)
            })
        }
    }

    override fun render(binding: FragmentChoosingReplenishTypeBottomSheetBinding, model: State) {
        // The whole list is resubmitted on every render, and the diff callback decides which rows
        // actually change.
        tariffRecycler.submitData(totemList(model.tariffs))
    }

    /**
     * For tariffs [A, B] the items carry data 0 and 1, so tapping B sends
     * `OnTariffItemClicked(1)`; the store must resolve that index against the same list order.
     */
    private fun totemList(tariffs: List<Tariff>): List<ReplenishmentTypeItem<Int>> =
        tariffs.mapIndexed { index, tariff -> tariff.toItem(index) }

    private fun Tariff.toItem(index: Int): ReplenishmentTypeItem<Int> {
        return ReplenishmentTypeItem(
            title = ResourceString.Raw(getName() ?: ""),
            icon = R.drawable.ic_ticket,
            data = index
        )
    }
}
