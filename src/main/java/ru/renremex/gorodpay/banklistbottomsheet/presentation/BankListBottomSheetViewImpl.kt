/*
 * Renders the bank-list sheet from a Model by toggling the loader, setting the title text and
 * handing the bank items to a Recycler list. The Recycler is built lazily on the first render. Its
 * rows come from BankAppRowCreator, which sends row clicks back to the store through this view.
 */
package ru.renremex.gorodpay.banklistbottomsheet.presentation

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil

import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.lansatec.recycler.SimpleDiffUtilItemCallback
import com.dravotra.mvi.backpress.BindingBackView

import ru.renremex.gorodpay.banklistbottomsheet.R
import ru.renremex.gorodpay.banklistbottomsheet.databinding.FragmentBankListBottomSheetBinding
import ru.renremex.gorodpay.banklistbottomsheet.domain.BankListBottomSheetStore
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy

class BankListBottomSheetViewImpl(
    binding: () -> FragmentBankListBottomSheetBinding
) : BindingBackView<FragmentBankListBottomSheetBinding, BankListBottomSheetView.Model, BankListBottomSheetStore.Intent>(binding),
    BankListBottomSheetView {
    /**
     * Resolved from the binding provider on first access. The recycler reads it, so the binding
     * must exist by the time the first render runs.
     */
    private val viewBinding: FragmentBankListBottomSheetBinding by unsafeLazy(binding)
    private val recycler: Recycler by unsafeLazy {
        val callback: DiffUtil.ItemCallback<BaseListItem> = SimpleDiffUtilItemCallback()
        val config = RecyclerConfig()
        // Passing this view lets each row dispatch its click as a store intent.
        config.row(BankAppRowCreator(R.layout.bank_app_item, this@BankListBottomSheetViewImpl))
        Recycler(viewBinding.bankListRecycler, config.rows, callback, null)
    }
    /**
     * Back presses reach the store as this intent.
     */
    override val onBackPressedEvent = BankListBottomSheetStore.Intent.OnBackPressed

    override fun render(binding: FragmentBankListBottomSheetBinding, model: BankListBottomSheetView.Model) {
        binding.bankListLoader.isVisible = model.isLoaderVisible
        binding.bankListTitle.text = model.bankListTitle.getString(context)
        recycler.submitData(model.bankApps)
    }
}
