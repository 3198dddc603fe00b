/*
 * Shows a bottom sheet that offers two ways to top up a transport card, via NFC or delayed, and
 * turns user taps into store intents. The binding supplier is resolved lazily. On each render the
 * list is hidden behind a loader while the screen state is in progress. The two menu rows are then
 * rebuilt from the card in state and submitted. Row taps and the close icon both reach the store
 * only through dispatch.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.choosingecartaflowtypebottomsheet

import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.lansatec.recycler.RowViewHolderCreator
import com.lansatec.recycler.SimpleDiffUtilItemCallback
import com.dravotra.mvi.backpress.BindingBackView
import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isEcartaTransportCard
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.state.toIsInProgress
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.transportcardreplenish.R
import ru.renremex.gorodpay.transportcardreplenish.databinding.FragmentChoosingEcartaFlowTypeBottomSheetBinding
import ru.renremex.gorodpay.transportcardreplenish.domain.choosingecartaflowtypebottomsheet.ChoosingEcartaFlowTypeBottomSheetStore
import ru.renremex.gorodpay.transportcardreplenish.presentation.view.ReplenishmentTypeItem
import ru.renremex.gorodpay.transportcardreplenish.presentation.view.ReplenishmentTypeItemView

class ChoosingEcartaFlowTypeBottomSheetViewImpl(
    binding: () -> FragmentChoosingEcartaFlowTypeBottomSheetBinding,
) : BindingBackView<
        FragmentChoosingEcartaFlowTypeBottomSheetBinding,
        ChoosingEcartaFlowTypeBottomSheetStore.State,
        ChoosingEcartaFlowTypeBottomSheetStore.Intent
        >(binding),
    ChoosingEcartaFlowTypeBottomSheetView {

    // System back maps to the same intent that the close icon dispatches, so both paths are
    // handled the same way by the store.
    override val onBackPressedEvent: ChoosingEcartaFlowTypeBottomSheetStore.Intent.OnBackPressed =
        ChoosingEcartaFlowTypeBottomSheetStore.Intent.OnBackPressed

    // The binding supplier is invoked only on first access, which happens in init when the close
    // icon listener is attached.
    private val viewBinding: FragmentChoosingEcartaFlowTypeBottomSheetBinding by binding.unsafeLazy()

    // Created on first render, so the recycler attaches to the binding's recycler view only after
    // the binding has been resolved.
    private val flowTypesRecycler: Recycler by lazy {
        val callback: DiffUtil.ItemCallback<BaseListItem> = SimpleDiffUtilItemCallback()
        val config = RecyclerConfig()
        // Each row dispatches the intent that matches its menu type
        config.row(object : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(R.layout.item_replenishment_type) {
            override fun populate(view: View, item: BaseListItem, listener: BaseViewHolderActionListener?) {
                // The cast is unchecked, but every item submitted here comes from getMenuItem, so
                // data is always a MenuType.
                @Suppress("UNCHECKED_CAST")
                val typeItem = item as ReplenishmentTypeItem<ChoosingEcartaFlowTypeBottomSheetView.MenuType>
                val typeView = view as ReplenishmentTypeItemView
                // The listener is replaced on every populate, so a recycled row always dispatches
                // the intent for the item it currently shows.
                typeView.setOnClickListener {
                    // Any MenuType other than DELAYED or VIA_NFC is ignored and dispatches
                    // nothing.
                    when (typeItem.data) {
                        ChoosingEcartaFlowTypeBottomSheetView.MenuType.DELAYED ->
                            dispatch(ChoosingEcartaFlowTypeBottomSheetStore.Intent.OnDelayedReplenishTypeClicked)

                        ChoosingEcartaFlowTypeBottomSheetView.MenuType.VIA_NFC ->
                            dispatch(ChoosingEcartaFlowTypeBottomSheetStore.Intent.OnNfcReplenishTypeClicked)

                        else -> Unit
                    }
                }
                typeView.populate(typeItem)
            }

            // Clearing, focusing and payload updates are no-ops, so rows change only through a
            // full populate.
            override fun clearItem(view: View) = Unit

            override fun focusItem(view: View) = Unit

            override fun populatePayload(view: View, item: BaseListItem, payload: Any) = Unit
        })
        Recycler(viewBinding.flowTypesRecyclerView, config.rows, callback, null)
    }

    init {
        // Throttled so that rapid repeat taps do not send several back-press intents.
        viewBinding.closeIcon.setThrottleClickListener {
            dispatch(ChoosingEcartaFlowTypeBottomSheetStore.Intent.OnBackPressed)
        }
    }

    override fun render(
        binding: FragmentChoosingEcartaFlowTypeBottomSheetBinding,
        model: ChoosingEcartaFlowTypeBottomSheetStore.State
    ) = with(viewBinding) {
        model.screenState.let {
            // isInvisible keeps the list's layout space while the loader shows, so the sheet does
            // not collapse during loading.
            flowTypesRecyclerView.isInvisible = it.toIsInProgress()
            loader.isVisible = it.toIsInProgress()
        }.also {
            // The menu is submitted on every render, including while loading, so the rows are
            // already in place when the loader hides.
            flowTypesRecycler.submitData(getMenuItem(model.card))
        }
    }

    // NFC always comes first and delayed second. Only the NFC subtitle depends on the card, using
    // the Ecarta text when the card type is an Ecarta card.
    private fun getMenuItem(card: TransportCard): List<ReplenishmentTypeItem<ChoosingEcartaFlowTypeBottomSheetView.MenuType>> =
        listOf(
            ReplenishmentTypeItem(
                title = ResourceString.Res(R.string.default_nfc_replenish),
                subtitle = if (card.type.isEcartaTransportCard())
                    ResourceString.Res(R.string.ecarta_nfc_replenish_subtitle) else
                    ResourceString.Res(R.string.default_nfc_replenish_subtitle),
                icon = R.drawable.ic_nfc_40,
                data = ChoosingEcartaFlowTypeBottomSheetView.MenuType.VIA_NFC
            ),
            ReplenishmentTypeItem(
                title = ResourceString.Res(R.string.default_delayed_replenish),
                subtitle = ResourceString.Res(R.string.default_delayed_replenish_subtitle),
                icon = R.drawable.ic_clock_40,
                data = ChoosingEcartaFlowTypeBottomSheetView.MenuType.DELAYED
            ),
        )
}
