/*
 * Shows the tariffs from the screen arguments in a RecyclerView, filled once when the object is
 * built. The list is set up lazily with a single row type and a diff callback, and the init block
 * fills it. render ignores the model, so the list never changes after construction.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.troikatariffsbottomsheet

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.lansatec.recycler.RowViewHolderCreator
import com.lansatec.recycler.SimpleDiffUtilItemCallback
import com.dravotra.mvi.binding.BindingView
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.transportcardreplenish.R
import ru.renremex.gorodpay.transportcardreplenish.databinding.FragmentTroikaTariffsBottomSheetBinding
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.item.TariffItem
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.item.toTariffItem
import ru.renremex.gorodpay.transportcardreplenish.domain.troikatariffsbottomsheet.TroikaTariffsBottomSheetScreenModel
import ru.renremex.gorodpay.transportcardreplenish.presentation.extendedreplenish.recycler.TariffItemView

class TroikaTariffsBottomSheetViewImpl(
    args: TroikaTariffsBottomSheetScreenModel,
    binding: () -> FragmentTroikaTariffsBottomSheetBinding
) : BindingView<FragmentTroikaTariffsBottomSheetBinding, Any, Any>(binding),
    TroikaTariffsBottomSheetView {

    /**
     * Calls the binding lambda once on first use and keeps the result. The init block forces this,
     * so the binding must already exist when this object is constructed.
     */
    private val viewBinding by unsafeLazy(binding)

    private val tariffsInfoRecycler by unsafeLazy {
        val tariffsInfoRecyclerView: RecyclerView = viewBinding.tariffsInfoRecyclerView
        val callback: DiffUtil.ItemCallback<BaseListItem> = SimpleDiffUtilItemCallback()
        val config = RecyclerConfig().apply {
            // This is the only row type. Every submitted item must be a TariffItem, and the root
            // of the inflated item_tariff layout must be a TariffItemView, or the casts in
            // populate fail.
            row(object : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(R.layout.item_tariff) {
                override fun populate(view: View, item: BaseListItem, listener: BaseViewHolderActionListener?) {
                    (view as TariffItemView).populate(item as TariffItem)
                }

                // Clearing, focusing and payload updates are no-ops for these rows.
                override fun clearItem(view: View) {}

                override fun focusItem(view: View) {}

                override fun populatePayload(view: View, item: BaseListItem, payload: Any) {}
            })
        }
        Recycler(tariffsInfoRecyclerView, config.rows, callback, null)
    }

    init {
        // Each tariff is converted with a null argument to toTariffItem. An empty tariffs list
        // leaves the RecyclerView empty.
        tariffsInfoRecycler.submitData(args.tariffs.map { it.toTariffItem(null) })
    }

    override fun render(binding: FragmentTroikaTariffsBottomSheetBinding, model: Any) {}
}
